/*
 * Automatic gain control for 16-bit PCM. Each queued block is measured, a smoothed energy sets a
 * target gain, and the applied gain ramps from its previous value toward that target across the
 * block. configure records the rate and channel count that queueInput needs to turn a block's
 * sample count into seconds. flush opens a four-second window in which smoothing uses shorter time
 * constants. The state carried between blocks is smoothedEnergy, currentGain and holdRemaining.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioGainProcessor extends AudioProcessorBase {
    public int sampleRate;
    public int channelCount;
    /**
     * Stays null until the first block above the silence threshold; while it is null the target
     * gain is 1.
     */
    public Float smoothedEnergy;
    public float currentGain = 1.0f;
    public float holdRemaining;

    @Override
    public final StreamFormat configure(final StreamFormat format) {
        // принимается только кодировка 2: данные читаются как 16-битные сэмплы
        if (format.encoding != 2) {
            return StreamFormat.NOT_SET;
        }
        sampleRate = format.sampleRate;
        channelCount = format.channelCount;
        return format;
    }

    @Override
    public final void queueInput(final ByteBuffer inputBuffer) {
        final int size = inputBuffer.remaining();
        if (size == 0) return;

        final int pos = inputBuffer.position();
        final int shortsN = size / 2;

        // Block duration in seconds: 4410 shorts at 44100 Hz stereo give 4410 / 88200 = 0.05 s.
        // The max avoids dividing by zero before configure has run.
        final float dt = (float) shortsN / Math.max(1, sampleRate * channelCount);

        // ── Средний квадрат амплитуды блока ─────────────────────────────────
        double sumSq = 0;
        for (int i = 0; i < shortsN; i++) {
            final float v = inputBuffer.getShort(pos + i * 2) / 32767f;
            sumSq += v * v;
        }
        // This is the mean square, not its root; the square roots further down are taken of this
        // value.
        final float rms = (float) (sumSq / Math.max(1, shortsN));

        // ── Во время hold среднее и усиление подстраиваются быстрее ─────────
        final boolean inGap = holdRemaining > 0f;
        // The window counts down by block duration, so it ends after about four seconds of
        // processed audio, not wall-clock time.
        if (inGap) holdRemaining -= dt;

        final float avgTau = inGap ? 0.4f : 3.0f;
        final float gainTau = inGap ? 0.6f : 1.5f;
        // Near-silent blocks leave the average untouched, so pauses do not push the gain up.
        if (rms > 1e-5f) {
            // With dt 0.05 and tau 3 the average moves 1/60 of the way toward the block value. The
            // min caps a long block at a full jump.
            final float blend = Math.min(1f, dt / avgTau);
            smoothedEnergy = (smoothedEnergy == null) ? rms
                    : smoothedEnergy + (rms - smoothedEnergy) * blend;
        }

        // ── Целевое усиление по сглаженной энергии ──────────────────────────
        float targetGain = 1.0f;
        if (AudioSettings.AUTO_GAIN_ENABLED && smoothedEnergy != null) {
            // Aims for a root level of 0.125. For example, a mean square of 0.0625 (root 0.25)
            // gives 0.5, and the result is limited to 0.25..4.
            targetGain = AudioSettings.clampFloat(
                    0.125f / (float) Math.sqrt(smoothedEnergy),
                    0.25f,
                    4.0f);
        }

        // ── Плавный переход от текущего усиления к целевому ─────────────────
        float effectiveStart = currentGain;
        float effectiveEnd = Math.min(1f, dt / gainTau) * (targetGain - effectiveStart) + effectiveStart;

        // ── Защита от клиппинга: чем громче сигнал, тем ниже потолок gain ────
        if (AudioSettings.AUTO_GAIN_ENABLED && rms > 1e-5f) {
            // потолок не опускается ниже 0.25
            float maxAllowedGain = 0.25f / (float) Math.sqrt(rms);
            // For example, a mean square of 0.25 gives a ceiling of 0.25 / 0.5 = 0.5.
            if (maxAllowedGain < 0.25f) maxAllowedGain = 0.25f;
            if (effectiveStart > maxAllowedGain) effectiveStart = maxAllowedGain;
            if (effectiveEnd > maxAllowedGain) effectiveEnd = maxAllowedGain;
        }
        // The clamped end value is stored, not the target, so the next block ramps from where this
        // one stopped.
        currentGain = effectiveEnd;

        final ByteBuffer outputBuffer = replaceOutputBuffer(size);
        // At unity gain the bytes are copied unchanged, and the copy advances the input position.
        // The other branch reads by absolute index, so it must set the position itself.
        if (effectiveStart == 1.0f && effectiveEnd == 1.0f) {

            outputBuffer.put(inputBuffer);
        } else {
            final int framesTotal = Math.max(1, shortsN / Math.max(1, channelCount));

            for (int i = 0; i < shortsN; i++) {
                // усиление линейно меняется по кадрам внутри блока
                final float gain = (effectiveEnd - effectiveStart) * (i / Math.max(1, channelCount)) / framesTotal + effectiveStart;
                float sample = inputBuffer.getShort(pos + i * 2) / 32767f * gain;
                // мягкое ограничение амплитуды выше 0.8
                final float a = Math.abs(sample);
                if (a > 0.8f) {
                    final float over = a - 0.8f;
                    // The excess above 0.8 is compressed as over * 0.19 / (over + 0.19), which
                    // approaches 0.99. An input of 1.0 (over 0.2) becomes 0.8 + 0.038 / 0.39 ≈
                    // 0.897.
                    final float clipped = over * 0.19f / (over + 0.19f) + 0.8f;
                    sample = sample < 0f ? -clipped : clipped;
                }
                outputBuffer.putShort((short) (int) (sample * 32767f));
            }
            ((Buffer) inputBuffer).position(pos + size);
        }
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final void flush() {
        // 4 секунды после сброса среднее и усиление подстраиваются быстрее
        holdRemaining = 4.0f;
    }
}
