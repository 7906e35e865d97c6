/*
 * Asks the system media scanner to index one file. The constructor opens a connection, the
 * connected callback starts the scan, and the completion callback closes the connection, so each
 * instance scans its file once.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileScanner implements MediaScannerConnection.MediaScannerConnectionClient {
  public final MediaScannerConnection connection;
  public final File file;

  public FileScanner(Context context, File file) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(file, "mFile");
    this.file = file;

    connection = new MediaScannerConnection(context, this);
    connection.connect();
  }

  @Override
  public void onMediaScannerConnected() {
    // A null MIME type lets the scanner infer the type from the file extension.
    connection.scanFile(file.getAbsolutePath(), null);
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    Intrinsics.checkNotNullParameter(path, "path");
    connection.disconnect();
  }
}
