// Stand-in for outside code: reads the safe-parcel format.
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.function.Function;

/**
 * Every failed check in this stub throws IllegalStateException, whereas the public safe-parcel
 * reader throws its own SafeParcelReader.ParseException for bad headers, wrong field sizes and
 * reads past the object end.
 */
public final class ParcelReader {
    public static int readSize(Parcel parcel, int header) { return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16; }

    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if ((char) header != 20293 || end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Bad object header at " + start);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Read past object end " + end);
        }
    }

    public static void skipField(Parcel parcel, int header) { parcel.setDataPosition(fieldEnd(parcel, header)); }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) { return readInt(parcel, header) != 0; }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) { return read(parcel, header, Parcel::readString); }

    public static String[] readStringArray(Parcel parcel, int header) { return read(parcel, header, Parcel::createStringArray); }

    public static Bundle readBundle(Parcel parcel, int header) { return read(parcel, header, Parcel::readBundle); }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) { return read(parcel, header, creator::createFromParcel); }

    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) { return read(parcel, header, p -> p.createTypedArray(creator)); }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) { return read(parcel, header, p -> p.createTypedArrayList(creator)); }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new IllegalStateException("Bad field size " + size);
        }
    }

    private static int fieldEnd(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Bad field size " + size);
        }
        return end;
    }

    private static <T> T read(Parcel parcel, int header, Function<Parcel, T> reader) {
        int end = fieldEnd(parcel, header);
        if (end == parcel.dataPosition()) {
            return null;
        }
        T value = reader.apply(parcel);
        parcel.setDataPosition(end);
        return value;
    }
}
