/*
 * Wraps a file channel together with the exclusive lock held on it. acquire opens the file,
 * creating it if missing, and blocks in FileChannel.lock until no other process holds the lock.
 * release frees the lock and closes the channel, and must be called once the guarded work is done.
 */
package locks;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.OverlappingFileLockException;

/** A lock across processes on a file in the app's files dir. */
public final class FileLock {
    private final FileChannel channel;
    private final java.nio.channels.FileLock lock;

    private FileLock(FileChannel channel, java.nio.channels.FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Blocks until the lock is held; null when the file can't be locked. */
    public static FileLock acquire(Context context, String name) {
        FileChannel channel = null;
        try {
            // Mode "rw" creates the file when it is missing. The lock covers the whole file.
            channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            return new FileLock(channel, channel.lock());
        } catch (IOException | OverlappingFileLockException e) {
            Log.e("FileLock", "Could not lock " + name, e);
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    public void release() {
        try {
            // The lock is released before the channel closes. An IOException is only logged and is
            // not passed on.
            lock.release();
            channel.close();
        } catch (IOException e) {
            Log.e("FileLock", "Could not release the lock", e);
        }
    }
}
