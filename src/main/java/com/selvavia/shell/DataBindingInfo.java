/*
 * Empty class marked with @BindingBuildInfo, carrying no fields or behavior.
 */
package com.selvavia.shell;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
