/*
 * Intercepts rich content that an input method commits before it reaches the wrapped connection.
 * commitContent passes the content to the stored handler, wrapped only on API 25 and above. A true
 * result consumes the commit; otherwise the call falls through to the target connection.
 */
package app.ime;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.input.CommitContentHandler;

public final class CommitContentConnection extends InputConnectionWrapper {
   public final CommitContentListener callback;

   public CommitContentConnection(InputConnection target, CommitContentHandler callback) {
      super(target, false);
      this.callback = callback;
   }

   @Override
   public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
      ContentInfoWrapper info;
      // The handler gets null both when no content was supplied and below API 25, so it cannot
      // tell these two cases apart.
      if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
         info = null;
      } else {
         info = new ContentInfoWrapper(new ContentInfoWrapper.FrameworkImpl(inputContentInfo));
      }

      if (((CommitContentHandler) this.callback).onCommitContent(info, flags, opts)) {
         return true;
      }

      return super.commitContent(inputContentInfo, flags, opts);
   }
}
