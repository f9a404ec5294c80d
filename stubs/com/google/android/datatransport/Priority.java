// Stand-in for DataTransport's event priority.
package com.google.android.datatransport;

public enum Priority {
  DEFAULT,
  VERY_LOW,
  HIGHEST
}
