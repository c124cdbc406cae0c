/*
 * startTrim turns the millisecond bounds into microseconds, runs trim on a worker thread and posts
 * the output file's Uri, or the exception's message, to the listener through a main-looper
 * Handler. trim registers each source track with an MPEG-4 muxer. It then copies samples from the
 * seek point until the input ends or a sample lies past the end. The extractor and muxer are
 * released even when a step throws.
 */
package nl.zalnefen.livelife.ui.video;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Cuts the part between two moments out of a video into a new MP4 file, copying its audio and
 * video samples without re-encoding. Runs on a background thread and reports on the main thread.
 */
public class TrimVideoUtils {

    private static final int BUFFER_SIZE = 1024 * 1024;

    private TrimVideoUtils() {
        //Private constructor for a Utils class
    }

    public static void startTrim(File src, File dst, long startMs, long endMs, OnTrimVideoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // Runs on the caller's thread, before the worker starts.
        listener.onTrimStarted();
        new Thread(() -> {
            try {
                // For example, startMs 2500 becomes 2,500,000 microseconds.
                trim(src, dst, startMs * 1000, endMs * 1000);
                main.post(() -> listener.onResult(Uri.fromFile(dst)));
            } catch (Exception e) {
                Timber.e(e);
                main.post(() -> listener.onError(e.getMessage()));
            }
        }, "trim-video").start();
    }

    @SuppressLint("WrongConstant")
    private static void trim(File src, File dst, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src.getAbsolutePath());
            muxer = new MediaMuxer(dst.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each extractor track index to the muxer track index that addTrack returned.
            int[] tracks = new int[extractor.getTrackCount()];
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
            }
            muxer.start();
            // Lands on a sync sample at or before startUs, so the output may begin slightly
            // earlier than requested.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // With startUs 2,500,000 and that sync sample at 2,000,000, firstUs is 2,000,000 and
            // the first sample is written at time 0.
            long firstUs = Math.min(startUs, extractor.getSampleTime());
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size means no sample is left.
                if (info.size < 0 || extractor.getSampleTime() > endUs) {
                    break;
                }
                info.offset = 0;
                // max keeps a sample earlier than firstUs from getting a negative time.
                info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - firstUs);
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
