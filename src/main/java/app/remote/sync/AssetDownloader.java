/*
 * Contract for fetching a remote asset, named by a path, into a local file.
 */
package app.remote.sync;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public interface AssetDownloader {
    void download(String remotePath, File cachedFiles, String jsonData) throws ExecutionException, InterruptedException, IOException;
}
