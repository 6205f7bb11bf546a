// Stand-in for the host IDE platform's small list.
package com.intellij.util;

import java.util.ArrayList;

public class SmartList<T> extends ArrayList<T> {
}
