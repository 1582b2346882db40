package app.input;

import app.ime.CommitContentListener;

/**
 * The commit-content listener as an editor hands it to its input connection.
 */
public interface CommitContentHandler extends CommitContentListener {
}
