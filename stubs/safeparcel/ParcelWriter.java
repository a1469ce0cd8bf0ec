// Stand-in for outside code: only what this project calls. Writes the safe-parcel format.
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.function.Consumer;

public final class ParcelWriter {
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    public static int beginSection(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void endSection(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        write(parcel, id, value, p -> p.writeString(value));
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        write(parcel, id, value, p -> p.writeBundle(value));
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        write(parcel, id, value, p -> value.writeToParcel(p, flags));
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] value, int flags) {
        write(parcel, id, value, p -> p.writeTypedArray(value, flags));
    }

    private static void write(Parcel parcel, int id, Object value, Consumer<Parcel> writer) {
        if (value != null) {
            int start = beginSection(parcel, id);
            writer.accept(parcel);
            endSection(parcel, start);
        }
    }
}
