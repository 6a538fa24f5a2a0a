/*
 * Turns each three-plane CameraX ImageProxy into one NV21 byte array and passes it to the
 * subclass's analyze(byte[], width, height), reporting through AnalyzerCallback. One reusable
 * buffer cycles through frameBuffers: it is allocated when bufferAllocated is false, taken with
 * poll for each frame, and put back when decoding returns null or throws. On success the buffer
 * goes to the callback inside AnalysisResult and bufferAllocated is cleared, so the next frame
 * allocates a new array and the delivered one stays with the receiver.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 处理yuv图像数据
 */
public abstract class YuvFrameAnalyzer implements ImageAnalyzer<DecodeResult> {

    public final Queue<byte[]> frameBuffers = new ConcurrentLinkedQueue<>();
    /**
     * When false, the next analyze call allocates a buffer sized from that frame's width and
     * height.
     */
    public final AtomicBoolean bufferAllocated = new AtomicBoolean(Boolean.FALSE);

    @Override
    public void analyze(@NonNull final ImageProxy image, @NonNull final AnalyzerCallback<AnalysisResult<DecodeResult>> callback) {
        if (!bufferAllocated.get()) {
            // NV21：完整的 Y 平面，加上宽高各一半的交错 VU 平面
            int ySize = image.getWidth() * image.getHeight();
            // For 640x480, ySize is 307,200, plus 307,200 / 4 * 2 = 153,600 bytes of interleaved
            // VU, for a total of 460,800.
            int total = ySize + ySize / 4 * 2;
            byte[] b = new byte[total];
            frameBuffers.add(b);
            bufferAllocated.set(Boolean.TRUE);
        }
        // If no buffer is queued, the frame is skipped and the callback is not called.
        if (frameBuffers.isEmpty()) {
            return;
        }

        final byte[] data = frameBuffers.poll();
        try {
            final int rotation = image.getImageInfo().getRotationDegrees();
            final int frameWidth;
            final int frameHeight;
            final DecodeResult result;

            frameWidth = image.getWidth();
            frameHeight = image.getHeight();

            // 往空间数组data里拷贝解析数据
            copyPlanes(image, data);

            if (rotation == 90 || rotation == 270) {
                // 将 Y 平面顺时针旋转 90 度，宽高互换
                byte[] yuvBuff = new byte[data.length];
                for (int h = 0; h < frameHeight; h++) {
                    for (int w = 0; w < frameWidth; w++) {
                        // Pixel (w, h) moves to row w, column frameHeight - 1 - h of an image
                        // frameHeight wide; in a 4x2 frame, (0, 0) lands at 0 * 2 + 2 - 0 - 1 = 1.
                        // Only the luma bytes are moved, and the chroma part of yuvBuff stays
                        // zero.
                        final int idx = w * frameHeight + frameHeight - h - 1;
                        yuvBuff[idx] = data[h * frameWidth + w];
                    }
                }
                // Width and height are swapped to match the rotated layout.
                result = analyze(yuvBuff, frameHeight, frameWidth);
            } else {
                result = analyze(data, frameWidth, frameHeight);
            }

            if (result != null) {
                // FrameInfo keeps the unrotated size plus the rotation, and the delivered data is
                // the unrotated buffer even when the rotated copy was decoded.
                final FrameInfo frameInfo = new FrameInfo(frameWidth, frameHeight, rotation);
                bufferAllocated.set(Boolean.FALSE);
                callback.onSuccess(new AnalysisResult<>(data, ImageFormat.NV21, frameInfo, result));
            } else {
                // Putting the buffer back lets the next frame reuse it without allocating.
                frameBuffers.add(data);
                callback.onFailure(null);
            }
        } catch (Exception ex) {
            frameBuffers.add(data);
            callback.onFailure(null);
        }
    }

    @Nullable
    public abstract DecodeResult analyze(final byte[] data, final int width, final int height);

    public final void copyPlanes(@NonNull final ImageProxy image, final byte[] data) {
        final ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
        final ImageProxy.PlaneProxy uPlane = image.getPlanes()[1];
        final ImageProxy.PlaneProxy vPlane = image.getPlanes()[2];
        final ByteBuffer yBuffer = yPlane.getBuffer();
        final ByteBuffer uBuffer = uPlane.getBuffer();
        final ByteBuffer vBuffer = vPlane.getBuffer();
        // Rewind the buffers before copying
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();
        // The plane row stride of the passed in image may be larger than the
        // image width, so the y plane is copied row by row.
        // Assumes y plane pixel stride is 1.
        int planeRowStride = yPlane.getRowStride();
        // This is the buffer's limit after rewind; it caps the skip on the last row, where the
        // trailing padding may be absent.
        int planeBytes = yBuffer.remaining();
        int positionInData = 0;
        for (int row = 0; row < image.getHeight(); row++) {
            if (planeRowStride == image.getWidth()) {
                yBuffer.get(data, positionInData, image.getWidth());
                positionInData += image.getWidth();
            } else {
                // we skip the trailing bytes that are part of the row
                // stride, but not part of the image width.
                yBuffer.get(data, positionInData, image.getWidth());
                positionInData += image.getWidth();
                // After reading width bytes, the position moves ahead by stride minus width to the
                // next row; for example, width 640 with stride 704 skips 64 bytes.
                yBuffer.position(Math.min(planeBytes, yBuffer.position() - image.getWidth() + planeRowStride));
            }
        }

        // Interleave the v&u frames, filling up the rest of the buffer.
        // Use two line buffers for caching v&u data.
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();

        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();

        final byte[] vLineBuffer = new byte[vRowStride];
        final byte[] uLineBuffer = new byte[uRowStride];
        // Chroma has half the rows and half the columns of luma, and each output pair is V then U,
        // so each chroma row writes width bytes.
        for (int row = 0; row < image.getHeight() / 2; ++row) {
            // Each read takes a full row stride, or only what remains when the last row is shorter
            // than the stride.
            vBuffer.get(vLineBuffer, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uLineBuffer, 0, Math.min(uRowStride, uBuffer.remaining()));
            int vLineBufferPosition = 0;
            int uLineBufferPosition = 0;

            final int halfWidth = image.getWidth() / 2;
            for (int i = 0; i < halfWidth; ++i) {
                // V first, then U (NV21)
                data[positionInData] = vLineBuffer[vLineBufferPosition];
                positionInData++;
                data[positionInData] = uLineBuffer[uLineBufferPosition];
                positionInData++;

                // With pixel stride 2 every other byte of the line buffer is taken; with stride 1
                // consecutive bytes are used.
                vLineBufferPosition += vPixelStride;
                uLineBufferPosition += uPixelStride;
            }
        }
    }
}
