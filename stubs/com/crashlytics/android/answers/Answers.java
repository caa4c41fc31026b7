// Stand-in for the Answers kit (not rebuilt here): reports nothing.
package com.crashlytics.android.answers;

public class Answers {
}
