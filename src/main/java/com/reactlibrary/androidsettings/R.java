package com.reactlibrary.androidsettings;

public final class R {
  private R() { }
}
