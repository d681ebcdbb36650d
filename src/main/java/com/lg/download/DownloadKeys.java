package com.lg.download;

/** Basic keys referenced across download classes */
public class DownloadKeys {
  /**
   * Meta key whose value getFinalUrl returns instead of the task URL.
   */
  public static final String KEY_REDIRECTED_URL = "download_redirected_url";

  public static final String KEY_NETWORK_STATUS = "download_network_status_key";

  public static final String HEADER_RANGE = "Range";
}
