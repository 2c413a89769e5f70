package com.meldatro;

import androidx.databinding.e_2;

// Empty marker class carrying a data binding annotation.
@e_2
public class BindingMarker {
}
