/*
 * Turns path text into a list of PathNode objects. It trims the input, scans for command letters
 * and reads each command's numbers into a float buffer that grows as needed. It then emits one
 * node per complete group of numbers. Numbers come from a hand-written decimal reader that packs
 * the end index and the float bits into one long. The reader uses a float fast path, a 64-bit
 * product with a table mantissa, or Float.parseFloat as fallback. The buffer is shared by all
 * commands of one call, while the argument count is reset for each command that reads numbers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class PathParser {

    public static final int FLAG_NONE = 0;

    static {
        // Initializes Config together with this class
        int flags = Config.FLAGS;
    }

    /**
     * Null input returns the shared EmptyList.EMPTY; any other input gets a fresh ArrayList with
     * nodes in text order. A letter that is not a supported command throws
     * IllegalArgumentException. 'e' and 'E' are never taken as commands. Numbers left over after a
     * command's last full group are dropped.
     */
    public static final List parse(String pathData) {
        if (pathData == null) {
            return EmptyList.EMPTY;
        }

        ArrayList list = new ArrayList();
        // Argument buffer for the current command: it starts with 64 slots and doubles when
        // filled, and values past argCount are stale and never read.
        float[] args = new float[64];
        list.clear();
        int end = pathData.length();
        int start;
        // The two loops narrow the half-open range [start, end) past leading and trailing
        // characters that StringEqualityHelper.compare ranks at or below 32, so every later loop
        // stops at the trimmed end.
        for (start = 0; start < end && StringEqualityHelper.compare(pathData.charAt(start), 32) <= 0; start++) {}
        for (; end > start && StringEqualityHelper.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}

        // Count of numbers read for the current command; reset to 0 before each command's
        // arguments and left untouched by 'z'/'Z', which reads none.
        int argCount = 0;
        while (start < end) {
            int index;
            char command;
            // Skips characters until one is a command letter; on exit index is one past it. If the
            // text runs out first, command becomes '\0' and the outer loop ends once start is set
            // to index.
            while (true) {
                index = start + 1;
                command = pathData.charAt(start);
                // Setting bit 0x20 folds ASCII upper case onto lower case, so one test covers
                // both. The product of (lower - 'z') and (lower - 'a') is at most zero only for
                // 'a'..'z', and 'e' is excluded because exponents use it. Example: 'M' (77)
                // becomes 109, and (109-122)*(109-97) = -156, so it is a command.
                int lower = command | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }

                if (index >= end) {
                    command = '\0';
                    break;
                }

                start = index;
            }

            if (command != '\0') {
                // Every command except 'z'/'Z' reads numbers; closepath goes straight to dispatch
                // with index just after its letter.
                if ((command | 0x20) != 122) {
                    argCount = 0;
                    argLoop:
                    while (true) {
                        // Blanks before each number are skipped here; commas after a number are
                        // skipped at the bottom of the loop.
                        if (index < end && StringEqualityHelper.compare(pathData.charAt(index), 32) <= 0) {
                            index++;
                            continue;
                        }

                        // Upper 32 bits: end index of the number; lower 32 bits: float bits (NaN if none was read)
                        long result;
                        int count;
                        number:
                        {
                            // At the end of the text no number is read: the result carries NaN,
                            // which stops the argument loop without moving index.
                            if (index == end) {
                                result = (long) index << 32 | 0x7fc00000L;
                                count = argCount;
                            } else {
                                char current = pathData.charAt(index);
                                int negative;
                                // Only '-' counts as a sign; a '+' or any other non-digit leads to
                                // digitCount 0 and a NaN result further down.
                                if (current == '-') {
                                    negative = 1;
                                } else {
                                    negative = 0;
                                }

                                long errorIndex;
                                int digitStart;
                                if (negative != 0) {
                                    digitStart = index + 1;
                                    // A lone '-' at the end, or one followed by neither a digit
                                    // nor '.', yields NaN with index just past the '-'.
                                    if (digitStart == end) {
                                        errorIndex = digitStart;
                                        result = errorIndex << 32 | 0x7fc00000L;
                                        count = argCount;
                                        break number;
                                    }

                                    current = pathData.charAt(digitStart);
                                    // Casting current - 48 to char turns every code below '0' into
                                    // a large unsigned value, so this single comparison is true
                                    // for anything outside '0'..'9'; each digit test below uses
                                    // the same trick.
                                    if ((char) (current - 48) >= '\n' && current != '.') {
                                        errorIndex = digitStart;
                                        result = errorIndex << 32 | 0x7fc00000L;
                                        count = argCount;
                                        break number;
                                    }
                                } else {
                                    digitStart = index;
                                }

                                // textLength is the untrimmed length; it only guards charAt when
                                // peeking one character past a loop position, while the loops
                                // themselves stop at the trimmed end.
                                int textLength = pathData.length();
                                long signBit = 0L;
                                int intEnd = digitStart;
                                long mantissa = 0L;
                                // Accumulates integer digits into mantissa. With more than 19
                                // digits the long can wrap, which the digitCount > 19 branch later
                                // corrects by rereading. After the loop, current holds the first
                                // character after the digits, or '\0' past the text.
                                while (intEnd != end) {
                                    int digit = current - 48;
                                    if ((char) digit >= '\n') {
                                        break;
                                    }

                                    mantissa = mantissa * 10L + digit;
                                    if (++intEnd < textLength) {
                                        current = pathData.charAt(intEnd);
                                        continue;
                                    }

                                    current = '\0';
                                }

                                // digitCount counts every mantissa digit read; the fraction branch
                                // adds its own digits by subtracting its negative exponent.
                                int digitCount = intEnd - digitStart;
                                int fracEnd;
                                int fracStart;
                                int exponent;
                                // For "12.5", the integer digits give mantissa 12 and digitCount
                                // 2. The fraction adds '5' for mantissa 125, so exponent becomes
                                // fracStart - fracEnd = -1 and digitCount 3. The value is then 125
                                // scaled by exponent -1.
                                if (intEnd != end && current == '.') {
                                    fracStart = intEnd + 1;
                                    // Reads four UTF-16 digits at once
                                    for (fracEnd = fracStart; end - fracEnd >= 4; fracEnd += 4) {
                                        long chunk = pathData.charAt(fracEnd) | (long) pathData.charAt(fracEnd + 1) << 16
                                                | (long) pathData.charAt(fracEnd + 2) << 32 | (long) pathData.charAt(fracEnd + 3) << 48;
                                        long digits = chunk - 13511005043687472L;
                                        int block;
                                        // The chunk loop only runs while at least four characters
                                        // remain before end. A chunk that fails this test sets
                                        // block to -1 and ends the loop, and the one-digit loop
                                        // below resumes at fracEnd, so no digit of a partial group
                                        // is lost.
                                        if (((chunk + 19703549022044230L | digits) & ~0x7f007f007f007fL) != 0L) {
                                            block = -1;
                                        } else {
                                            block = (int) (digits * 281475406208040961L >>> 48);
                                        }

                                        if (block < 0) {
                                            break;
                                        }

                                        // A block shifts the mantissa by four decimal places:
                                        // mantissa 12 followed by the block 3456 gives 123456.
                                        mantissa = mantissa * 10000L + block;
                                    }

                                    // Reloads current because the chunk loop reads characters
                                    // without updating it.
                                    if (fracEnd < textLength) {
                                        current = pathData.charAt(fracEnd);
                                    } else {
                                        current = '\0';
                                    }

                                    // Picks up the fraction digits left after the last full chunk,
                                    // or all of them when fewer than four characters remained
                                    // before end.
                                    while (fracEnd != end) {
                                        int digit = current - 48;
                                        if ((char) digit >= '\n') {
                                            break;
                                        }

                                        mantissa = mantissa * 10L + digit;
                                        if (++fracEnd < textLength) {
                                            current = pathData.charAt(fracEnd);
                                        } else {
                                            current = '\0';
                                        }
                                    }

                                    exponent = fracStart - fracEnd;
                                    digitCount -= exponent;
                                } else {
                                    // Without a fraction, fracStart and fracEnd both sit at
                                    // intEnd, so the fraction range is empty and exponent starts
                                    // at 0.
                                    fracStart = intEnd;
                                    fracEnd = fracStart;
                                    exponent = 0;
                                }

                                // No digits at all, as in "." or "-.", gives NaN with index at
                                // fracEnd, so the argument list ends there.
                                if (digitCount != 0) {
                                    int numberEnd;
                                    int explicitExponent;
                                    // An 'e' or 'E' right after the digits starts an exponent. The
                                    // marker and an optional sign are consumed even when no
                                    // exponent digits follow, and the explicit exponent is then 0.
                                    // Example: "2e-3" gives explicitExponent -3 and numberEnd just
                                    // past the '3'.
                                    if ((current | 0x20) == 101) {
                                        numberEnd = fracEnd + 1;
                                        char expChar;
                                        if (numberEnd < textLength) {
                                            expChar = pathData.charAt(numberEnd);
                                        } else {
                                            expChar = '\0';
                                        }

                                        count = argCount;
                                        int exponentNegative;
                                        if (expChar == '-') {
                                            exponentNegative = 1;
                                        } else {
                                            exponentNegative = 0;
                                        }

                                        if (exponentNegative != 0 || expChar == '+') {
                                            numberEnd = fracEnd + 2;
                                        }

                                        int expDigit = numberEnd < textLength ? (int) pathData.charAt(numberEnd) : 0;
                                        explicitExponent = 0;
                                        while (numberEnd != end) {
                                            expDigit -= 48;
                                            if ((char) expDigit >= '\n') {
                                                break;
                                            }

                                            // Once the exponent reaches 1024, further digits are
                                            // consumed but no longer added, which keeps the int
                                            // from overflowing. For "1e99999", accumulation stops
                                            // at 9999.
                                            if (explicitExponent < 1024) {
                                                explicitExponent = explicitExponent * 10 + expDigit;
                                            }

                                            expDigit = ++numberEnd < textLength ? (int) pathData.charAt(numberEnd) : 0;
                                        }

                                        if (exponentNegative != 0) {
                                            explicitExponent = -explicitExponent;
                                        }

                                        exponent += explicitExponent;
                                    } else {
                                        count = argCount;
                                        numberEnd = fracEnd;
                                        explicitExponent = 0;
                                    }

                                    int truncated;
                                    // More than 19 digits may have wrapped the long mantissa.
                                    // Leading zeros add no value, so the scan over leading
                                    // characters takes each '0' off digitCount and passes over a
                                    // '.'.
                                    if (digitCount > 19) {
                                        char leading = pathData.charAt(digitStart);
                                        int scan = digitStart;
                                        while (numberEnd != end) {
                                            if (leading != '0') {
                                                if (leading != '.') {
                                                    break;
                                                }
                                            } else {
                                                digitCount--;
                                            }

                                            scan++;
                                            leading = scan < textLength ? pathData.charAt(scan) : '\0';
                                        }

                                        // Digits left unread once the limit is hit are folded into
                                        // exponent instead. For the integer part this is intEnd -
                                        // digitStart; for the fraction it is the negative count of
                                        // fraction digits actually read. A 25-digit integer with
                                        // no leading zero stops after 19 digits, so exponent
                                        // becomes 6 plus explicitExponent. truncated = 1 then
                                        // keeps this approximate mantissa out of the fast path.
                                        if (digitCount > 19) {
                                            // Keeps reading digits while the mantissa is below 10^18 (unsigned)
                                            int digitChar = pathData.charAt(digitStart);
                                            mantissa = 0L;
                                            while (digitStart != intEnd
                                                    && Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) < 0) {
                                                digitChar -= 48;
                                                mantissa = mantissa * 10L + digitChar;
                                                digitStart++;
                                                if (digitStart < textLength) {
                                                    digitChar = pathData.charAt(digitStart);
                                                } else {
                                                    digitChar = 0;
                                                }
                                            }

                                            if (Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) >= 0) {
                                                exponent = intEnd - digitStart + explicitExponent;
                                            } else {
                                                int fracChar = pathData.charAt(fracStart);
                                                int fracIndex = fracStart;
                                                while (fracIndex != fracEnd && Long.compare(mantissa ^ 0x8000000000000000L,
                                                        -8223372036854775808L) < 0) {
                                                    fracChar -= 48;
                                                    mantissa = mantissa * 10L + fracChar;
                                                    fracIndex++;
                                                    if (fracIndex < textLength) {
                                                        fracChar = pathData.charAt(fracIndex);
                                                        continue;
                                                    }

                                                    fracChar = 0;
                                                }

                                                exponent = fracStart - fracIndex + explicitExponent;
                                            }

                                            truncated = 1;
                                        } else {
                                            truncated = 0;
                                        }
                                    } else {
                                        truncated = 0;
                                    }

                                    long position;
                                    int floatBits;
                                    // Applies when exponent is in -10..10, nothing was truncated
                                    // and the unsigned mantissa is within the bound. A negative
                                    // exponent divides by POWERS_OF_TEN[-exponent], so "12.5"
                                    // becomes 125 / POWERS_OF_TEN[1]. The sign is applied after
                                    // scaling.
                                    if (-10 <= exponent && exponent < 11 && truncated == 0
                                            && Long.compare(mantissa ^ 0x8000000000000000L, -9223372036837998592L) <= 0) {
                                        // Fast path: exact mantissa and a small power of ten
                                        float value = mantissa;
                                        float[] powers = PathFloatTables.POWERS_OF_TEN;
                                        float scaled;
                                        if (exponent < 0) {
                                            scaled = value / powers[-exponent];
                                        } else {
                                            scaled = value * powers[exponent];
                                        }

                                        if (negative != 0) {
                                            scaled = -scaled;
                                        }

                                        position = (long) numberEnd << 32;
                                        floatBits = Float.floatToRawIntBits(scaled);
                                    } else if (mantissa == 0L) {
                                        position = (long) numberEnd << 32;
                                        floatBits = Float.floatToRawIntBits(negative != 0 ? -0.0F : 0.0F);
                                    } else if (-126 <= exponent && exponent < 128) {
                                        // 64x64-bit multiplication with the precomputed mantissa of the power of ten
                                        long factor = PathFloatTables.MANTISSAS[exponent + 325];
                                        // Shifting the mantissa until its top bit is set keeps the
                                        // most precision in the high half of the product;
                                        // leadingZeros is kept to correct the binary exponent
                                        // afterwards.
                                        int leadingZeros = Long.numberOfLeadingZeros(mantissa);
                                        long shifted = mantissa << leadingZeros;
                                        long shiftedLow = shifted & 0xffffffffL;
                                        long shiftedHigh = shifted >>> 32;
                                        long factorLow = factor & 0xffffffffL;
                                        long factorHigh = factor >>> 32;
                                        // The upper 64 bits of the 128-bit product are assembled
                                        // from four 32x32-bit partial products; the low half is
                                        // not kept, only the carries that reach the high half.
                                        long cross = factorHigh * shiftedLow;
                                        long product = shiftedHigh * factorHigh
                                                + (shiftedHigh * factorLow + (shiftedLow * factorLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                + (cross >>> 32);
                                        // If the product's top bit is clear, one fewer bit is
                                        // shifted out and binaryShift gains one to compensate, so
                                        // the significand has the same width either way.
                                        int upperBit = (int) (product >>> 63);
                                        long significand = product >>> upperBit + 9;
                                        int binaryShift = leadingZeros + (upperBit ^ 1);
                                        long lowBits = product & 0x1ffL;
                                        // Nine low bits are dropped here. When they are all ones,
                                        // or all zeros with the significand ending in binary 01,
                                        // this path does not round and hands the text to
                                        // Float.parseFloat instead.
                                        if (lowBits != 511L && (lowBits != 0L || (3L & significand) != 1L)) {
                                            // Adding one and shifting right rounds half up to the
                                            // final width. A carry out of the top leaves rounded
                                            // one bit too wide, so it is reset to a bare leading
                                            // bit and binaryShift drops by one.
                                            long rounded = significand + 1L >>> 1;
                                            if (rounded >= 9007199254740992L) {
                                                binaryShift--;
                                                rounded = 4503599627370496L;
                                            }

                                            // The leading bit is masked off and the exponent
                                            // placed from bit 52 up, in the IEEE 754 double layout
                                            // that Double.longBitsToDouble reads. An exponent
                                            // field outside 1..2046 (zero, subnormal or overflow)
                                            // goes to Float.parseFloat. The double is then
                                            // narrowed to float.
                                            long fraction = rounded & ~0x10000000000000L;
                                            long biasedExponent = (exponent * 217706L >> 16) + 1087L - binaryShift;
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                long doubleBits = fraction | biasedExponent << 52;
                                                if (negative != 0) {
                                                    signBit = Long.MIN_VALUE;
                                                }

                                                float value = (float) Double.longBitsToDouble(doubleBits | signBit);
                                                position = (long) numberEnd << 32;
                                                floatBits = Float.floatToRawIntBits(value);
                                            } else {
                                                float parsedValue = Float.parseFloat(pathData.substring(index, numberEnd));
                                                position = (long) numberEnd << 32;
                                                floatBits = Float.floatToRawIntBits(parsedValue);
                                            }
                                        } else {
                                            float parsedValue = Float.parseFloat(pathData.substring(index, numberEnd));
                                            position = (long) numberEnd << 32;
                                            floatBits = Float.floatToRawIntBits(parsedValue);
                                        }
                                    } else {
                                        float parsedValue = Float.parseFloat(pathData.substring(index, numberEnd));
                                        position = (long) numberEnd << 32;
                                        floatBits = Float.floatToRawIntBits(parsedValue);
                                    }

                                    // Packs numberEnd into the upper 32 bits and the float bits
                                    // into the lower; the mask keeps a negative int from
                                    // sign-extending over the index.
                                    result = position | floatBits & 0xffffffffL;
                                } else {
                                    errorIndex = fracEnd;
                                    result = errorIndex << 32 | 0x7fc00000L;
                                    count = argCount;
                                }
                            }
                        }

                        // NaN in the low half is the no-number signal; index then stays where
                        // reading stopped, and the character there is left to the command scan.
                        index = (int) (result >>> 32);
                        float argument = Float.intBitsToFloat((int) (result & 0xffffffffL));
                        if (!Float.isNaN(argument)) {
                            argCount = count + 1;
                            args[count] = argument;
                            // The buffer doubles as soon as it is full, so args[count] always has
                            // room: after the 64th number argCount is 64 and a 128-slot copy
                            // replaces it.
                            if (argCount >= args.length) {
                                float[] grown = new float[argCount << 1];
                                System.arraycopy(args, 0, grown, 0, args.length);
                                args = grown;
                            }
                        } else {
                            argCount = count;
                        }

                        // Any run of commas after a number is skipped. Another number is read only
                        // if the last read succeeded and text remains; otherwise the argument loop
                        // ends with index at the first unread character.
                        while (true) {
                            if (index < end) {
                                if (pathData.charAt(index) == ',') {
                                    index++;
                                    continue;
                                }

                                if (!Float.isNaN(argument)) {
                                    break;
                                }
                            }

                            break argLoop;
                        }
                    }
                }

                // Only whole groups become nodes because limit = argCount minus the group size. "L
                // 1 2 3" gives one LineToAbs(1, 2) and the 3 is dropped; with too few numbers, no
                // node is added.
                start = index;
                if (command != 'z' && command != 'Z') {
                    // After the first pair, extra moveto pairs become lineto nodes of the same
                    // kind, relative for 'm' and absolute for 'M'; "m 1 2 3 4" gives MoveToRel(1,
                    // 2) then LineToRel(3, 4).
                    if (command == 'm') {
                        int limit = argCount - 2;
                        for (int offset = 0; offset <= limit; offset += 2) {
                            float x;
                            float y;
                            PathNode node = new MoveToRel(x = args[offset], y = args[offset + 1]);
                            if (offset > 0) {
                                node = new LineToRel(x, y);
                            }

                            list.add(node);
                        }
                        continue;
                    }

                    if (command == 'M') {
                        int limit = argCount - 2;
                        for (int offset = 0; offset <= limit; offset += 2) {
                            float x;
                            float y;
                            PathNode node = new MoveToAbs(x = args[offset], y = args[offset + 1]);
                            if (offset > 0) {
                                node = new LineToAbs(x, y);
                            }

                            list.add(node);
                        }
                        continue;
                    }

                    if (command == 'l') {
                        int limit = argCount - 2;
                        for (int offset = 0; offset <= limit; offset += 2) {
                            list.add(new LineToRel(args[offset], args[offset + 1]));
                        }
                        continue;
                    }

                    if (command == 'L') {
                        int limit = argCount - 2;
                        for (int offset = 0; offset <= limit; offset += 2) {
                            list.add(new LineToAbs(args[offset], args[offset + 1]));
                        }
                        continue;
                    }

                    // Horizontal and vertical commands take one number per node.
                    if (command == 'h') {
                        int limit = argCount - 1;
                        for (int offset = 0; offset <= limit; offset++) {
                            list.add(new HorizontalToRel(args[offset]));
                        }
                        continue;
                    }

                    if (command == 'H') {
                        int limit = argCount - 1;
                        for (int offset = 0; offset <= limit; offset++) {
                            list.add(new HorizontalTo(args[offset]));
                        }
                        continue;
                    }

                    if (command == 'v') {
                        int limit = argCount - 1;
                        for (int offset = 0; offset <= limit; offset++) {
                            list.add(new VerticalToRel(args[offset]));
                        }
                        continue;
                    }

                    if (command == 'V') {
                        int limit = argCount - 1;
                        for (int offset = 0; offset <= limit; offset++) {
                            list.add(new VerticalToAbs(args[offset]));
                        }
                        continue;
                    }

                    // Cubic commands take six numbers per node, the smooth cubic and quadratic
                    // forms four, and 't'/'T' two.
                    if (command == 'c') {
                        int limit = argCount - 6;
                        for (int offset = 0; offset <= limit; offset += 6) {
                            list.add(new CubicToRel(args[offset], args[offset + 1], args[offset + 2], args[offset + 3],
                                    args[offset + 4], args[offset + 5]));
                        }
                        continue;
                    }

                    if (command == 'C') {
                        int limit = argCount - 6;
                        for (int offset = 0; offset <= limit; offset += 6) {
                            list.add(new CurveToAbs(args[offset], args[offset + 1], args[offset + 2], args[offset + 3],
                                    args[offset + 4], args[offset + 5]));
                        }
                        continue;
                    }

                    if (command == 's') {
                        int limit = argCount - 4;
                        for (int offset = 0; offset <= limit; offset += 4) {
                            list.add(new SmoothCubicToRel(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                        }
                        continue;
                    }

                    if (command == 'S') {
                        int limit = argCount - 4;
                        for (int offset = 0; offset <= limit; offset += 4) {
                            list.add(new SmoothCubicToAbs(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                        }
                        continue;
                    }

                    if (command == 'q') {
                        int limit = argCount - 4;
                        for (int offset = 0; offset <= limit; offset += 4) {
                            list.add(new QuadToRel(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                        }
                        continue;
                    }

                    if (command == 'Q') {
                        int limit = argCount - 4;
                        for (int offset = 0; offset <= limit; offset += 4) {
                            list.add(new QuadToAbs(args[offset], args[offset + 1], args[offset + 2], args[offset + 3]));
                        }
                        continue;
                    }

                    if (command == 't') {
                        int limit = argCount - 2;
                        for (int offset = 0; offset <= limit; offset += 2) {
                            list.add(new SmoothQuadToRel(args[offset], args[offset + 1]));
                        }
                        continue;
                    }

                    if (command == 'T') {
                        int limit = argCount - 2;
                        for (int offset = 0; offset <= limit; offset += 2) {
                            list.add(new SmoothQuadToAbs(args[offset], args[offset + 1]));
                        }
                        continue;
                    }

                    // Arc groups have seven numbers. The fourth and fifth become flags that are
                    // true whenever Float.compare sets them apart from 0.0F, so 0 gives false
                    // while 1, or a -0.0F value, gives true.
                    if (command == 'a') {
                        int limit = argCount - 7;
                        for (int offset = 0; offset <= limit; offset += 7) {
                            list.add(new ArcToRel(args[offset], args[offset + 1], args[offset + 2],
                                    Float.compare(args[offset + 3], 0.0F) != 0, Float.compare(args[offset + 4], 0.0F) != 0,
                                    args[offset + 5], args[offset + 6]));
                        }
                        continue;
                    }

                    // Any other letter reaching here, for example 'x', throws
                    // IllegalArgumentException, which ends the whole parse.
                    if (command != 'A') {
                        throw new IllegalArgumentException("Unknown command for: " + command);
                    }

                    int limit = argCount - 7;
                    for (int offset = 0; offset <= limit; offset += 7) {
                        list.add(new ArcToAbs(args[offset], args[offset + 1], args[offset + 2],
                                Float.compare(args[offset + 3], 0.0F) != 0, Float.compare(args[offset + 4], 0.0F) != 0,
                                args[offset + 5], args[offset + 6]));
                    }
                    continue;
                }

                // 'z'/'Z' adds the shared ClosePath.INSTANCE rather than a new node.
                list.add(ClosePath.INSTANCE);
            } else {
                start = index;
            }
        }

        return list;
    }

}
