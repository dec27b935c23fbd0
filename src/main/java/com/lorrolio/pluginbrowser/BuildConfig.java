package com.lorrolio.pluginbrowser;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
