/*
 * Decides from a stream of sensor samples whether the phone is being handled. getCalcData rotates
 * each sample's angular rate by the sample's quaternion, splits the result into its x-y magnitude
 * and its z component, and smooths each through a median-then-moving-average Smoother. The two
 * smoothed values go into 64-slot circular arrays. Until those arrays fill, a simple spread test
 * decides; after that a windowed test also counts sample-to-sample jumps and measures
 * high-frequency energy with an FFT. A positive result clears the arrays and the score, so
 * detection starts over. runTest sends recorded values through the same tests.
 */
package cn.evvitra.ad.inland.util;

import java.util.Arrays;
import java.util.List;

/**
 * Detects whether the phone is being handled from smoothed rotation rate samples.
 */
public class TouchDetector {

    /**
     * stepSize is the sample spacing in ms that the sizes below assume: with periodMs 1000 the
     * averaging window is 1000 / 100 = 10 samples, and xRing holds 3000 / 100 = 30.
     */
    public int stepSize = 100;
    public int periodMs = 1000;
    public int historyCount = 3;
    public int delayMs = 3000;
    /**
     * One result object is reused, so each getCalcData call overwrites and returns the same
     * instance.
     */
    public CalcData calcData;
    /**
     * Milliseconds of accumulated stillness credit, kept by checkAccumulated.
     */
    public int counter = 0;

    /**
     * Length of the sample arrays and of the FFT, so it must stay a power of two, because
     * fftInPlace throws for other lengths.
     */
    public final int bufferSize = 64;
    /**
     * With 64 samples at 10 Hz, each FFT bin spans 10 / 64 = 0.15625 Hz, so the 2 Hz cutoff starts
     * at bin ceil(12.8) = 13.
     */
    public final double fftSampleRate = 10.0;
    public final double fftCutoff = 2.0;
    public final double stepThreshold = 0.12;
    public final double tiltThreshold = 0.8;
    public final double accelThreshold = 0.15;
    public final double gyroThreshold = 0.05;
    public final double gyroDeltaThreshold = 0.1;
    public final int minPeaks = 3;
    public final double minPeakDelta = 0.1;
    public final double minStdDev = 0.6;
    public final double maxStdDev = 0.8;

    /**
     * Written at writeIndex; once bufferFull is set, the oldest sample sits at writeIndex.
     */
    public final double[] xSamples = new double[bufferSize];
    public final double[] zSamples = new double[bufferSize];

    public int writeIndex = 0;
    public boolean bufferFull = false;
    public boolean coached = false;
    /**
     * Confidence from 0 to 1 left by the last test that ran; early rejections and reset set it to
     * 0.
     */
    public double score = 0.0;
    public int windowSize;
    public Smoother xFilter;
    public Smoother zFilter;
    public Smoother wFilter;
    public RingBuffer xRing;
    public RingBuffer directionBuffer;

    /**
     * Field initializers run before this body, so windowSize is 1000 / 100 = 10; the wz Smoother
     * takes medians over 3 inputs, and the other two over historyCount, which is also 3.
     */
    public TouchDetector() {
        windowSize = periodMs / stepSize;
        xFilter = new Smoother(windowSize, 3);
        zFilter = new Smoother(windowSize, historyCount);
        wFilter = new Smoother(windowSize, historyCount);
        xRing = new RingBuffer(delayMs / stepSize);
        directionBuffer = new RingBuffer(80);
    }

    /**
     * Two-stage filter: first a median over the last bSize inputs, then a moving average of those
     * medians over aSize.
     */
    public static class Smoother {
        public RingBuffer windowA;
        public RingBuffer windowB;
        public double lastOutput = 0.0;

        public Smoother(int aSize, int bSize) {
            windowA = new RingBuffer(aSize);
            windowB = new RingBuffer(bSize);
        }

        // Keeps a running sum over windowA and returns its average.
        public double filter(double xin) {
            xin = TouchDetector.sanitize(xin);
            windowB.add(xin);
            // getMid sorts the whole array, so until windowB fills, its zero slots take part; for
            // example, a first input of 2 gives the median of {2, 0, 0}, which is 0.
            double xmid = TouchDetector.sanitize(windowB.getMid());
            // add returns the value it overwrites, so this update keeps lastOutput equal to the
            // sum of windowA's contents; before windowA wraps, that value is 0.
            double xold = TouchDetector.sanitize(windowA.add(xmid));
            lastOutput = TouchDetector.sanitize(lastOutput + (xmid - xold));
            // Divides by the full capacity even while warming up, so after one median of 5 with
            // capacity 10 the output is 0.5.
            return TouchDetector.sanitize(lastOutput / windowA.capacity);
        }
    }

    /**
     * head is the next slot to write, and full becomes true on the first wrap. A capacity of 0
     * fails on the first add.
     */
    public static class RingBuffer {
        public double[] data;
        public int head = 0;
        public boolean full = false;
        public int capacity;

        public RingBuffer(int capacity) {
            this.capacity = capacity;
            this.data = new double[capacity];
        }

        public double add(double x) {
            double old = data[head];
            data[head] = x;
            head = (head + 1) % capacity;
            if (head == 0) full = true;
            return old;
        }

        /**
         * With idx 0 and a full buffer this reads the oldest element; before the first wrap, it
         * reads unwritten zero slots.
         */
        public double get(int idx) {
            return data[(head + idx) % capacity];
        }

        /**
         * Median of the storage array: index capacity / 2 of a sorted copy, regardless of head.
         */
        public double getMid() {
            double[] sorted = new double[capacity];
            System.arraycopy(data, 0, sorted, 0, capacity);
            Arrays.sort(sorted);
            return sorted[capacity / 2];
        }

        /**
         * Population standard deviation of the slots written so far, or all of them once full,
         * computed as E[v²] − E[v]² and floored at 0 to absorb rounding below zero.
         */
        public double getStd() {
            int n = full ? capacity : head;
            if (n == 0) return 0.0;
            double mean = 0.0;
            double sumSq = 0.0;
            for (int i = 0; i < n; i++) {
                double v = TouchDetector.sanitize(data[i]);
                mean += v;
                sumSq += v * v;
            }
            mean /= n;
            sumSq /= n;
            double variance = Math.max(sumSq - mean * mean, 0.0);
            double stdDev = Math.sqrt(variance);
            return TouchDetector.sanitize(stdDev);
        }
    }

    /**
     * Replaces NaN and ±Infinity with 0, so one bad value cannot spread through the running sums.
     */
    public static double sanitize(double value) {
        return finiteOrZero(value);
    }

    public static double clamp01(double value) {
        if (value < 0) {
            return 0;
        }
        return Math.min(value, 1.0);
    }

    // Share of spectral energy at or above cutoffHz.
    public static double highFrequencyRatio(double[] real, double[] imag, double sampleRate, double cutoffHz) {
        int n = real.length;
        int half = n / 2;
        double freqRes = sampleRate / n;
        // Bin k covers k × sampleRate / n Hz, and the cutoff bin is at least 1.
        int cutoffIdx = Math.max(1, (int) Math.ceil(cutoffHz / freqRes));
        double total = 0.0, high = 0.0;
        // Sums power over bins 1 to n/2 only: bin 0 holds the mean, and for real input the upper
        // bins mirror the lower ones. No energy gives a ratio of 0.
        for (int k = 1; k <= half; k++) {
            double v = real[k] * real[k] + imag[k] * imag[k];
            total += v;
            if (k >= cutoffIdx) high += v;
        }
        return total <= 0 ? 0.0 : high / total;
    }

    /**
     * Iterative radix-2 FFT: bit-reversal reordering, then butterfly passes of doubling size. real
     * and imag must have the same length, which must be a power of two, or it throws.
     */
    public static void fftInPlace(double[] real, double[] imag) {
        int n = real.length;
        if (n == 0) return;
        int levels = 0;
        for (int temp = n; temp > 1; temp >>= 1) {
            if ((temp & 1) != 0) throw new IllegalArgumentException("FFT length must be power of 2");
            levels++;
        }
        for (int i = 0; i < n; i++) {
            // Reverses the low levels bits of i; for n = 8, i = 1 (001) gives j = 4 (100).
            // Swapping only when j > i swaps each pair once.
            int j = Integer.reverse(i) >>> (32 - levels);
            if (j > i) {
                double tr = real[i];
                real[i] = real[j];
                real[j] = tr;
                double ti = imag[i];
                imag[i] = imag[j];
                imag[j] = ti;
            }
        }
        for (int size = 2; size <= n; size <<= 1) {
            // Each twiddle factor is stepped by complex multiplication from this base angle
            // instead of calling cos and sin for every k.
            double angle = -2 * Math.PI / size;
            double wCos = Math.cos(angle);
            double wSin = Math.sin(angle);
            for (int i = 0; i < n; i += size) {
                double curCos = 1.0, curSin = 0.0;
                for (int k = 0; k < size / 2; k++) {
                    int even = i + k;
                    int odd = even + size / 2;
                    double tr = real[odd] * curCos - imag[odd] * curSin;
                    double ti = real[odd] * curSin + imag[odd] * curCos;
                    real[odd] = real[even] - tr;
                    imag[odd] = imag[even] - ti;
                    real[even] += tr;
                    imag[even] += ti;
                    double newCos = curCos * wCos - curSin * wSin;
                    curSin = curCos * wSin + curSin * wCos;
                    curCos = newCos;
                }
            }
        }
    }

    /**
     * Unit quaternion, scalar first, for a rotation of direction radians about the z axis.
     */
    public static double[] getQuaternionByDirection(double direction) {
        double[] q = new double[4];
        double half = direction / 2.0;
        q[0] = Math.cos(half);
        q[1] = 0;
        q[2] = 0;
        q[3] = Math.sin(half);
        return q;
    }

    public static boolean isFinite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static double finiteOrZero(double value) {
        return isFinite(value) ? value : 0;
    }

    /**
     * Hamilton product q1 × q2 with the scalar part at index 0.
     */
    public static double[] quaternionMultiply(double[] q1, double[] q2) {
        double[] result = new double[4];
        result[0] = q1[0] * q2[0] - q1[1] * q2[1] - q1[2] * q2[2] - q1[3] * q2[3];
        result[1] = q1[0] * q2[1] + q1[1] * q2[0] + q1[2] * q2[3] - q1[3] * q2[2];
        result[2] = q1[0] * q2[2] - q1[1] * q2[3] + q1[2] * q2[0] + q1[3] * q2[1];
        result[3] = q1[0] * q2[3] + q1[1] * q2[2] - q1[2] * q2[1] + q1[3] * q2[0];
        return result;
    }

    public static double[] conjugate(double[] q) {
        return new double[]{
                q[0],
                -q[1],
                -q[2],
                -q[3]
        };
    }

    /**
     * Rotates the 3-vector w as q × (0, w) × conj(q); the conjugate only acts as the inverse when
     * q has unit length. The rotated vector is in indices 1 to 3.
     */
    public static double[] transform(double[] w, double[] q) {
        double[] qVec = {0, w[0], w[1], w[2]};
        double[] qConj = conjugate(q);
        return quaternionMultiply(quaternionMultiply(q, qVec), qConj);
    }

    public static double[] getW(double[] q, double[] w) {
        return transform(w, q);
    }

    public static double[] getQpv(double[] pv, double direction) {
        double[] r = getQuaternionByDirection(direction);
        double[] inv = conjugate(r);
        return quaternionMultiply(inv, pv);
    }

    public final int computeLevel(RingBuffer buffer) {
        return 0;
    }

    /**
     * Adds stepSize ms of credit when both rates are under 0.5, a lies between 0.5 and 1.2 and
     * ring's spread is under 10. Otherwise it removes stepSize ms, down to no less than 0.
     */
    public final boolean checkAccumulated(CalcData calcData, RingBuffer ring) {
        double w = calcData.getW();
        double wxy = calcData.getWxy();
        double a = calcData.getA();
        boolean stable = Math.abs(w) < 0.5 && Math.abs(wxy) < 0.5;
        boolean gravity = a > 0.5 && a < 1.2;
        boolean low = ring.getStd() < 10;

        if (stable && gravity && low) {
            counter += stepSize;
        } else {
            counter = Math.max(0, counter - stepSize);
        }

        // True once the credit reaches 8000, which takes 80 consecutive qualifying calls starting
        // from 0.
        return !(counter < 8000);
    }

    public CalcData getCalcData(SensorSample sample) {
        if (calcData == null) {
            calcData = new CalcData();
        }
        calcData.setTimestamp(sample.getTimestamp());
        // Puts getQ3 at index 0, the scalar slot used by transform and quaternionMultiply.
        double[] q = {
                finiteOrZero(sample.getQ3()),
                finiteOrZero(sample.getQ0()),
                finiteOrZero(sample.getQ1()),
                finiteOrZero(sample.getQ2())
        };
        double[] w = {
                finiteOrZero(sample.getWx()),
                finiteOrZero(sample.getWy()),
                finiteOrZero(sample.getWz())
        };
        double[] a = {
                finiteOrZero(sample.getAx()),
                finiteOrZero(sample.getAy()),
                finiteOrZero(sample.getAz())
        };

        double[] localW = getW(q, w);
        // Index 0 of the rotated result is its scalar part and is ignored; indices 1, 2 and 3 hold
        // x, y and z.
        double wxy = finiteOrZero(Math.sqrt(localW[1] * localW[1] + localW[2] * localW[2]));
        double wz = localW[3];
        // Only the second accelerometer component is smoothed and reported.
        double az = a[1];

        double wxy_s = zFilter.filter(wxy);
        double wz_s = xFilter.filter(wz);
        double az_s = wFilter.filter(az);

        calcData.setW(finiteOrZero(wz_s));
        calcData.setWxy(finiteOrZero(wxy_s));
        calcData.setA(finiteOrZero(az_s));

        // getDirection is compared with null, so it returns a boxed value; the null check must
        // come before isFinite unboxes it.
        if (sample.getDirection() != null && isFinite(sample.getDirection())) {
            directionBuffer.add(sample.getDirection());
        }

        // The smoothed x-y rate fills xSamples, and the smoothed z rate fills zSamples.
        pushSample(wxy_s, wz_s);
        // Until 64 samples have arrived since the last reset, the simple test runs over the
        // partial buffer; after that, every call uses the windowed test.
        boolean result = bufferFull ? isPhoneTouchedWindowed() : isPhoneTouchedSimple();
        if (result) {
            calcData.setPhoneTouched(true);
            // After a hit, the arrays restart empty, so at least 4 new samples are needed before
            // the simple test can fire again.
            reset();
        } else {
            calcData.setPhoneTouched(false);
        }
        return calcData;
    }

    public final void pushSample(double x, double z) {
        double safeX = (Double.isNaN(x) || Double.isInfinite(x)) ? 0.0 : x;
        double safeZ = (Double.isNaN(z) || Double.isInfinite(z)) ? 0.0 : z;
        xSamples[writeIndex] = safeX;
        zSamples[writeIndex] = safeZ;
        writeIndex += 1;
        // Wraps to slot 0 and marks the arrays full; the flag stays set until reset.
        if (writeIndex >= bufferSize) {
            writeIndex = 0;
            bufferFull = true;
        }
    }

    /**
     * Only the detection arrays and score are cleared; the Smoother histories, counter and
     * calcData carry over.
     */
    public final void reset() {
        bufferFull = false;
        writeIndex = 0;
        coached = false;
        score = 0.0;
        Arrays.fill(xSamples, 0.0);
        Arrays.fill(zSamples, 0.0);
    }

    public final boolean isPhoneTouchedSimple() {
        int count = bufferFull ? bufferSize : writeIndex;
        // Fewer than 4 samples are treated as too few to judge.
        if (count < 4) {
            score = 0.0;
            return false;
        }

        double meanX = 0.0;
        double meanZ = 0.0;
        double maxAbsX = 0.0;
        double maxAbsZ = 0.0;
        for (int i = 0; i < count; i++) {
            meanX += xSamples[i];
            meanZ += zSamples[i];
            maxAbsX = Math.max(maxAbsX, Math.abs(xSamples[i]));
            maxAbsZ = Math.max(maxAbsZ, Math.abs(zSamples[i]));
        }

        meanX /= count;
        meanZ /= count;
        double varianceX = 0.0;
        double varianceZ = 0.0;
        for (int i = 0; i < count; i++) {
            double dx = xSamples[i] - meanX;
            double dz = zSamples[i] - meanZ;
            varianceX += dx * dx;
            varianceZ += dz * dz;
        }

        varianceX /= count;
        varianceZ /= count;
        double stdX = Math.sqrt(varianceX);
        double stdZ = Math.sqrt(varianceZ);

        double absThresholdX = Math.max(maxAbsX, stdX);
        double absThresholdZ = Math.max(maxAbsZ, stdZ);
        // Rejects near-still input, where x stays under 0.6 and z under 0.1 in both peak size and
        // spread.
        if (absThresholdX < minStdDev && absThresholdZ < 0.1) {
            score = 0.0;
            return false;
        }

        // Score averages the x spread over 0.3 and the z spread over 1.6, each capped at 1; stdX
        // 0.15 and stdZ 0.8 give (0.5 + 0.5) / 2 = 0.5.
        double scoreSum = clamp01(stdX / 0.3);
        scoreSum += clamp01(stdZ / 1.6);
        score = clamp01(scoreSum / 2.0);
        // The result depends only on stdX ≥ 0.15 or stdZ ≥ 0.8, not on the score.
        return stdX >= 0.15 || stdZ >= maxStdDev;
    }

    public final boolean isPhoneTouchedWindowed() {
        double meanX = 0.0;
        double meanZ = 0.0;
        double maxAbsX = 0.0;
        double maxAbsZ = 0.0;

        for (int i = 0; i < bufferSize; i++) {
            // Starting at writeIndex walks the samples from oldest to newest.
            int idx = (writeIndex + i) % bufferSize;
            double vX = xSamples[idx];
            double vZ = zSamples[idx];
            meanX += vX;
            meanZ += vZ;
            maxAbsX = Math.max(maxAbsX, Math.abs(vX));
            maxAbsZ = Math.max(maxAbsZ, Math.abs(vZ));
        }

        meanX /= bufferSize;
        meanZ /= bufferSize;

        double varianceX = 0.0;
        double varianceZ = 0.0;
        for (int i = 0; i < bufferSize; i++) {
            int idx = (writeIndex + i) % bufferSize;
            double dx = xSamples[idx] - meanX;
            double dz = zSamples[idx] - meanZ;
            varianceX += dx * dx;
            varianceZ += dz * dz;
        }

        varianceX /= bufferSize;
        varianceZ /= bufferSize;

        double stdX = Math.sqrt(varianceX);
        double stdZ = Math.sqrt(varianceZ);

        if (Math.max(maxAbsX, stdX) < minStdDev && Math.max(maxAbsZ, stdZ) < 0.1) {
            score = 0.0;
            return false;
        }

        boolean motion = false;
        int peaksX = 0;
        int peaksZ = 0;

        // Counts adjacent jumps in time order: x jumps of at least 0.1 and z jumps of at least
        // 0.05 over 63 pairs, leaving out the wrap from newest back to oldest.
        for (int i = 1; i < bufferSize; i++) {
            int prev = (writeIndex + i - 1 + bufferSize) % bufferSize;
            int current = (writeIndex + i) % bufferSize;
            if (Math.abs(xSamples[current] - xSamples[prev]) >= minPeakDelta) {
                peaksX += 1;
            }
            if (Math.abs(zSamples[current] - zSamples[prev]) >= 0.05) {
                peaksZ += 1;
            }
        }

        // Rejects the window when the variance of both axes exceeds 0.8.
        if (varianceX > tiltThreshold && varianceZ > tiltThreshold) {
            score = 0.0;
            return false;
        }

        double[] mags = new double[bufferSize];
        double[] imag = new double[bufferSize];

        for (int i = 0; i < bufferSize; i++) {
            int idx = (writeIndex + i) % bufferSize;
            // The mean is removed before the FFT so that bin 0 carries almost nothing. The same
            // two arrays are then refilled for z once the x ratio is taken.
            mags[i] = xSamples[idx] - meanX;
            imag[i] = 0.0;
        }

        fftInPlace(mags, imag);
        double ratioX = highFrequencyRatio(mags, imag, fftSampleRate, fftCutoff);

        for (int i = 0; i < bufferSize; i++) {
            int idx = (writeIndex + i) % bufferSize;
            mags[i] = zSamples[idx] - meanZ;
            imag[i] = 0.0;
        }

        fftInPlace(mags, imag);
        double ratioZ = highFrequencyRatio(mags, imag, fftSampleRate, fftCutoff);

        // A hit needs magnitude, meaning stdX ≥ 0.15 or stdZ ≥ 0.8. It also needs either 3 or more
        // jumps on one axis, or a high-frequency ratio of at least 0.12 on an axis that also meets
        // its spread bound.
        motion = peaksX >= minPeaks || peaksZ >= minPeaks;
        boolean magnitude = stdX >= accelThreshold || stdZ >= tiltThreshold;
        boolean spectral = (ratioX >= stepThreshold && stdX >= accelThreshold) || (ratioZ >= stepThreshold && stdZ >= tiltThreshold);
        // Averages four parts, each capped at 1: jumps / 6, stdX / 0.3, stdZ / 1.6 and the larger
        // ratio / 0.24. For example, 6 jumps, stdX 0.3, stdZ 0 and a ratio of 0.12 give (1 + 1 + 0
        // + 0.5) / 4 = 0.625.
        double peakScore = clamp01(Math.max(peaksX, peaksZ) / 6.0);
        double stdScore = clamp01(stdX / 0.3);
        double accumStdScore = clamp01(stdZ / 1.6);
        double spectralScore = clamp01(Math.max(ratioX, ratioZ) / 0.24);
        score = clamp01((peakScore + stdScore + accumStdScore + spectralScore) / 4.0);

        return motion && magnitude || spectral && magnitude;
    }

    /**
     * Replays recorded values straight into the arrays, bypassing the quaternion rotation and the
     * Smoothers, and logs the time of each detection.
     */
    public void runTest(List<GyroRecord> records) {
        for (GyroRecord record : records) {
            double wxy = record.getWxy();
            double wz = record.getWz();
            String time = record.getTime();
            pushSample(wxy, wz);
            boolean result = bufferFull ? isPhoneTouchedWindowed() : isPhoneTouchedSimple();
            if (result) {
                DrivingLog.debug("did_coach", "Phone touched at time:" + time);
                reset();
            }
        }
    }

}
