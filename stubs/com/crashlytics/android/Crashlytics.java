// Stand-in for the Crashlytics kit (not rebuilt here): reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
