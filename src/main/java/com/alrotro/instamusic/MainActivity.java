/*
 * Hosts the React Native UI and routes activity results to one-shot listeners keyed by request
 * code. A caller registers a listener before starting an activity for a result, and
 * onActivityResult hands that result to the matching listener and removes it, so each listener
 * fires at most once.
 */
package com.alrotro.instamusic;

import android.content.Intent;
import android.util.SparseArray;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
  private SparseArray<ResultListener> resultListeners = new SparseArray<>();

  public void addResultListener(int requestCode, ResultListener listener) {
    // SparseArray.append replaces any listener already stored under the same request code, so only
    // the latest one is called.
    this.resultListeners.append(requestCode, listener);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ResultListener listener = this.resultListeners.get(requestCode);
    if (listener != null) {
      // The listener is removed before it runs, so a listener that registers itself again under
      // the same code from inside onResult is kept for the next result.
      this.resultListeners.remove(requestCode);
      listener.onResult(resultCode, data);
    }
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "InstaMusic";
  }

  public interface ResultListener {
    public void onResult(int resultCode, Intent data);
  }
}
