/*
 * Decodes one Data Matrix symbol from a binarized image and returns its text, raw bytes, corner
 * points and metadata. With the PURE_BARCODE hint, it takes the bounding box of the black pixels,
 * derives the module size from the first black run and reads one pixel per module. Otherwise, a
 * Detector finds four corners, the two sides with the fewest color transitions mark the solid L,
 * and the corner outside the L is refined. Transition counts on the other two sides then give the
 * grid size for perspective sampling. Both paths end in the shared Decoder, whose checksum and
 * format exceptions reach the caller.
 */
package reader.datamatrix;

import cb.Detector;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.datamatrix.decoder.Decoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements Reader {

  /**
   * Pure-image results carry this empty array, because that path locates no points.
   */
  public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  public final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a Data Matrix code in an image.
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
     throws ChecksumException, FormatException, NotFoundException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Null hints, or hints without PURE_BARCODE, take the detector path.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      // Pure image: only an unrotated, unskewed code with a white border around it
      BitMatrix bits = image.getBlackMatrix();
      int[] leftTopBlack = bits.getTopLeftOnBit();
      int[] rightBottomBlack = bits.getBottomRightOnBit();
      // Either value is null when the matrix has no black pixel at all.
      if (leftTopBlack == null || rightBottomBlack == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      // The first run of black pixels gives the module size
      int x = leftTopBlack[0];
      int y = leftTopBlack[1];
      int width = bits.getWidth();
      // Walks right from the top-left black pixel along its row; for example, black from x 10 to
      // 13 stops x at 14, giving a module size of 4.
      while (x < width && bits.get(x, y)) {
        x++;
      }
      // A black run that reaches the image edge leaves no module boundary to measure.
      if (x == width) {
        throw NotFoundException.getNotFoundInstance();
      }

      int left = leftTopBlack[0];
      int moduleSize = x - left;
      if (moduleSize == 0) {
        throw NotFoundException.getNotFoundInstance();
      }

      int top = leftTopBlack[1];
      int bottom = rightBottomBlack[1];
      int right = rightBottomBlack[0];

      // Counts the modules across the bounding box and drops any partial module; for example, left
      // 10, right 89 and size 4 give 80 / 4 = 20 columns.
      int matrixWidth = (right - left + 1) / moduleSize;
      int matrixHeight = (bottom - top + 1) / moduleSize;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.getNotFoundInstance();
      }

      // Moves sampling to module centers: with size 4, column 0 is read at x 12 instead of at its
      // edge, x 10.
      int nudge = moduleSize / 2;
      top += nudge;
      left += nudge;

      // Now just read off the bits
      BitMatrix matrix = new BitMatrix(matrixWidth, matrixHeight);
      for (int row = 0; row < matrixHeight; row++) {
        int iOffset = row * moduleSize + top;
        for (int column = 0; column < matrixWidth; column++) {
          if (bits.get(column * moduleSize + left, iOffset)) {
            matrix.set(column, row);
          }
        }
      }
      decoderResult = decoder.decode(matrix);
      points = EMPTY_POINTS;
    } else {
      BitMatrix bits = image.getBlackMatrix();
      Detector detector = new Detector(bits);
      // The sides built below pair A with B and C, and D with B and C, so A and D are treated as
      // opposite corners.
      ResultPoint[] cornerPoints = detector.rectangleDetector.detect();
      ResultPoint pointA = cornerPoints[0];
      ResultPoint pointB = cornerPoints[1];
      ResultPoint pointC = cornerPoints[2];
      ResultPoint pointD = cornerPoints[3];

      // The two sides with the fewest transitions are the solid "L" of the symbol
      List<Detector.ResultPointsAndTransitions> transitions = new ArrayList<>(4);
      transitions.add(detector.transitionsBetween(pointA, pointB));
      transitions.add(detector.transitionsBetween(pointA, pointC));
      transitions.add(detector.transitionsBetween(pointB, pointD));
      transitions.add(detector.transitionsBetween(pointC, pointD));
      // Relies on the comparator putting the side with the fewest transitions first.
      Collections.sort(transitions, new Detector.ResultPointsAndTransitionsComparator());
      Detector.ResultPointsAndTransitions lSideOne = transitions.get(0);
      Detector.ResultPointsAndTransitions lSideTwo = transitions.get(1);

      // The corner shared by both sides of the "L" is counted twice
      Map<ResultPoint, Integer> pointCount = new HashMap<>();
      Detector.increment(pointCount, lSideOne.from);
      Detector.increment(pointCount, lSideOne.to);
      Detector.increment(pointCount, lSideTwo.from);
      Detector.increment(pointCount, lSideTwo.to);

      ResultPoint maybeTopLeft = null;
      ResultPoint bottomLeft = null;
      ResultPoint maybeBottomRight = null;
      // HashMap order is arbitrary, so which count-1 point lands in maybeTopLeft or
      // maybeBottomRight is not fixed; orderBestPatterns settles it below.
      for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
        ResultPoint point = entry.getKey();
        if (entry.getValue().intValue() == 2) {
          bottomLeft = point;
          continue;
        }
        if (maybeTopLeft == null) {
          maybeTopLeft = point;
          continue;
        }
        maybeBottomRight = point;
      }
      // If the two chosen sides do not meet, all four corners count 1, bottomLeft stays null and
      // no symbol is reported.
      if (maybeTopLeft == null || bottomLeft == null || maybeBottomRight == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint[] corners = {maybeTopLeft, bottomLeft, maybeBottomRight};
      // orderBestPatterns puts the corner that lies between the other two in the middle slot and
      // orders the two ends by turn direction, which fixes the names assigned below.
      ResultPoint.orderBestPatterns(corners);
      ResultPoint bottomRight = corners[0];
      bottomLeft = corners[1];
      ResultPoint topLeft = corners[2];

      // The corner that is not part of the "L" is the top right one
      ResultPoint topRight = pointA;
      if (pointCount.containsKey(pointA)) {
        if (!pointCount.containsKey(pointB)) {
          topRight = pointB;
        } else if (!pointCount.containsKey(pointC)) {
          topRight = pointC;
        } else {
          topRight = pointD;
        }
      }

      Detector.ResultPointsAndTransitions topSide = detector.transitionsBetween(topLeft, topRight);
      Detector.ResultPointsAndTransitions rightSide = detector.transitionsBetween(bottomRight, topRight);
      int transitionsTop = topSide.transitions;
      // An odd transition count is rounded up to even and 2 is added; for example, 9 transitions
      // give 10 + 2 = 12.
      int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
      int transitionsRight = rightSide.transitions;
      int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;

      float topLeftY = topLeft.getY();
      float topLeftX = topLeft.getX();
      float topRightY = topRight.getY();
      float topRightX = topRight.getX();
      float bottomRightY = bottomRight.getY();
      float bottomRightX = bottomRight.getX();
      int dimensionX;
      int dimensionY;
      // Treated as square unless one side estimate reaches 7/4 of the other: 12 and 12 pass, while
      // 12 and 26 fail because 4 × 26 = 104 is not below 7 × 12 = 84.
      if (4 * dimensionTop < 7 * dimensionRight && 4 * dimensionRight < 7 * dimensionTop) {
        // Square symbol
        int dimension = Math.min(dimensionRight, dimensionTop);
        float bottomLength = MathUtils.round(ResultPoint.distance(bottomLeft, bottomRight));
        float dimensionF = dimension;
        float moduleX = bottomLength / dimensionF;
        float topLength = MathUtils.round(ResultPoint.distance(topLeft, topRight));
        // Candidate 1 moves topRight one module further along the top edge, and candidate 2 one
        // module further along the right edge; each step is scaled by the rounded edge length.
        ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * moduleX + topRightX,
            moduleX * ((topRightY - topLeftY) / topLength) + topRightY);
        float moduleY = MathUtils.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionF;
        float rightLength = MathUtils.round(ResultPoint.distance(bottomRight, topRight));
        ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * moduleY + topRightX,
            moduleY * ((topRightY - bottomRightY) / rightLength) + topRightY);
        // If neither candidate passes isValid, topRight stays as it is; if only one passes, that
        // one is used. If both pass, the candidate whose transition counts from topLeft and from
        // bottomRight are closer wins, and a tie goes to candidate 1.
        if (!detector.isValid(candidate1)) {
          if (!detector.isValid(candidate2)) {
            candidate2 = null;
          }
        } else if (detector.isValid(candidate2)) {
          Detector.ResultPointsAndTransitions fromTopLeft1 = detector.transitionsBetween(topLeft, candidate1);
          Detector.ResultPointsAndTransitions fromBottomRight1 = detector.transitionsBetween(bottomRight, candidate1);
          int delta1 = Math.abs(fromTopLeft1.transitions - fromBottomRight1.transitions);
          Detector.ResultPointsAndTransitions fromTopLeft2 = detector.transitionsBetween(topLeft, candidate2);
          Detector.ResultPointsAndTransitions fromBottomRight2 = detector.transitionsBetween(bottomRight, candidate2);
          if (delta1 <= Math.abs(fromTopLeft2.transitions - fromBottomRight2.transitions)) {
            candidate2 = candidate1;
          }
        } else {
          candidate2 = candidate1;
        }
        if (candidate2 != null) {
          topRight = candidate2;
        }
        Detector.ResultPointsAndTransitions newTopSide = detector.transitionsBetween(topLeft, topRight);
        Detector.ResultPointsAndTransitions newRightSide = detector.transitionsBetween(bottomRight, topRight);
        // Adds 1 and then rounds up to even: a larger count of 17 gives 18, while 18 gives 19 and
        // then 20.
        dimensionX = Math.max(newTopSide.transitions, newRightSide.transitions) + 1;
        if ((dimensionX & 1) == 1) {
          dimensionX++;
        }
        dimensionY = dimensionX;
      } else {
        // Rectangular symbol
        float moduleX = (float) MathUtils.round(ResultPoint.distance(bottomLeft, bottomRight)) / dimensionTop;
        float topLength = MathUtils.round(ResultPoint.distance(topLeft, topRight));
        ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * moduleX + topRightX,
            moduleX * ((topRightY - topLeftY) / topLength) + topRightY);
        float moduleY = (float) MathUtils.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionRight;
        float rightLength = MathUtils.round(ResultPoint.distance(bottomRight, topRight));
        ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * moduleY + topRightX,
            moduleY * ((topRightY - bottomRightY) / rightLength) + topRightY);
        if (!detector.isValid(candidate1)) {
          if (!detector.isValid(candidate2)) {
            candidate1 = null;
          } else {
            candidate1 = candidate2;
          }
        } else if (detector.isValid(candidate2)) {
          // Each candidate is scored by how far its transition counts stray from dimensionTop and
          // dimensionRight; candidate 2 replaces candidate 1 only with a strictly lower total.
          int topDelta1 = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate1).transitions);
          int delta1 = Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate1).transitions) + topDelta1;
          int topDelta2 = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate2).transitions);
          if (delta1 > Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate2).transitions) + topDelta2) {
            candidate1 = candidate2;
          }
        }
        if (candidate1 != null) {
          topRight = candidate1;
        }
        Detector.ResultPointsAndTransitions newTopSide = detector.transitionsBetween(topLeft, topRight);
        Detector.ResultPointsAndTransitions newRightSide = detector.transitionsBetween(bottomRight, topRight);
        // Each side's count is rounded up to even on its own, so the width and height can differ.
        dimensionX = newTopSide.transitions;
        if ((dimensionX & 1) == 1) {
          dimensionX++;
        }
        dimensionY = newRightSide.transitions;
        if ((dimensionY & 1) == 1) {
          dimensionY++;
        }
      }

      // The transform maps the grid coordinates 0.5 and dimension − 0.5, the centers of the corner
      // modules, onto the four corner points, so each sample lands mid-module; for example, 12
      // modules use 0.5 to 11.5.
      float sampleX = dimensionX - 0.5F;
      float sampleY = dimensionY - 0.5F;
      BitMatrix sampled = GridSampler.getInstance().sampleGrid(bits, dimensionX, dimensionY,
          PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, sampleX, 0.5F, sampleX, sampleY, 0.5F, sampleY,
              topLeft.getX(), topLeft.getY(), topRight.getX(), topRight.getY(), bottomRight.getX(), bottomRight.getY(), bottomLeft.getX(),
              bottomLeft.getY()));
      points = new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight};
      decoderResult = decoder.decode(sampled);
    }
        
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                               points, BarcodeFormat.DATA_MATRIX);
    // Each metadata key is added only when the decoder supplies a value for it.
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
    // Null hints send the call down the detector path.
    return decode(image, null);
  }

  @Override
  public void reset() {
    // do nothing
  }

}
