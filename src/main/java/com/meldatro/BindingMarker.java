package com.meldatro;

import androidx.databinding.BindingBuildInfo;
// Empty marker class carrying a data binding annotation.
@BindingBuildInfo
public class BindingMarker {
}
