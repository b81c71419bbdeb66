package com.renlavex.mancostumephotoeditor;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
