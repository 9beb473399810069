package de.norlevel.hfc_manager;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
