/*
 * Keyframe animation of Lottie DocumentData where values step instead of blending: a keyframe's
 * start document holds until progress reaches exactly 1, then its end document is used. A
 * registered value callback overrides that choice, and setStringValueCallback adapts a callback
 * that only produces text into one producing full documents with the other style fields copied
 * from the current keyframe.
 */
package cn.evvitra.ad.inland.util;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation<DocumentData> {

  public TextKeyframeAnimation(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override
  public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    if (valueCallback != null) {
      // A missing end frame is passed as Float.MAX_VALUE and a missing end value as the start
      // value, so the callback gets both ends.
      return valueCallback.getValueInternal(
          keyframe.startFrame,
          keyframe.endFrame == null ?
              Float.MAX_VALUE :
              keyframe.endFrame,
          keyframe.startValue,
          keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
        keyframeProgress,
        getInterpolatedCurrentKeyframeProgress(),
        getProgress());
    }

    if (keyframeProgress == 1f && keyframe.endValue != null) {
      return keyframe.endValue;
    }
    return keyframe.startValue;
  }

  public void setStringValueCallback(final ValueCallback<String> stringValueCallback) {
    final FrameInfo<String> valueFrame = new FrameInfo<>();
    // One FrameInfo and one DocumentData are reused on every frame, so a caller that keeps the
    // returned document sees it change on the next call.
    final DocumentData result = new DocumentData();
    super.setValueCallback(new ValueCallback<DocumentData>() {
      @Override
      public DocumentData getValue(FrameInfo<DocumentData> frame) {
        valueFrame.set(
          frame.getStartFrame(),
          frame.getEndFrame(),
          frame.getStartValue().text,
          frame.getEndValue().text,
          frame.getLinearKeyframeProgress(),
          frame.getInterpolatedKeyframeProgress(),
          frame.getOverallProgress());
        String text = stringValueCallback.getValue(valueFrame);
        DocumentData data = frame.getInterpolatedKeyframeProgress() == 1f
            ? frame.getEndValue() : frame.getStartValue();
        result.set(
            text,
            data.fontName,
            data.size,
            data.justification,
            data.tracking,
            data.lineHeight,
            data.baselineShift,
            data.color,
            data.strokeColor,
            data.strokeWidth,
            data.strokeOverFill,
            data.boxPosition,
            data.boxSize);
        return result;
      }
    });
  }
}
