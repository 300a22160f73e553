package com.bridanex.shootballoons2;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
