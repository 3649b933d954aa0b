/*
 * Weak reference to an Activity that carries its watch key and name, and is enqueued on the given
 * queue once the garbage collector clears it.
 */
package com.eltadex.hospital.utils.leakcanary;

import android.app.Activity;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference<Activity> {
  public final String key;
  public final String name;

  KeyedWeakReference(Activity referent, String key, String name, ReferenceQueue<Object> referenceQueue) {
    super(referent, referenceQueue);
    this.key = key;
    this.name = name;
  }
}
