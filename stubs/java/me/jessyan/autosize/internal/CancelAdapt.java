// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal): an activity marked with it keeps the
// system density instead of the design-width one.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
