/*
 * Callback interface taking a single Typeface argument.
 */
package app.dispatch;

import android.graphics.Typeface;

public interface TypefaceConsumer {
  void onTypefaceLoaded(Typeface typeface);
}
