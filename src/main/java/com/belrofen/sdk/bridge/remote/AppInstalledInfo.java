/*
 * Moves an installed game's details between processes as a Parcelable. writeToParcel writes seven
 * values in a fixed order, and CREATOR reads them back in that same order through the private
 * constructor. The public constructor packs its six loose arguments b to g into vaFields, which
 * then travel as one array.
 */
package com.belrofen.sdk.bridge.remote;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game installed in the game space, as AppManager.getInstalledApps sends it across processes:
 * the VirtualApp record of the app (packageName and its other fields, in their order), its label,
 * its icon, its version name (category) and install/update times.
 */
public class AppInstalledInfo implements Parcelable {

    public final String packageName;
    /** The other fields of the VirtualApp InstalledAppInfo, in order. */
    public final Object[] vaFields;
    public final String name;
    public final Object icon;
    public final String category;
    public final long installTime;
    public final long updateTime;

    public AppInstalledInfo(String packageName, Object b, Object c, Object d, Object e, Object f,
                            Object g, String name, Object icon, String category, long installTime,
                            long updateTime) {
        // The positions of b to g in vaFields follow the argument order, and readers index the
        // array by that order.
        this(packageName, new Object[]{b, c, d, e, f, g}, name, icon, category, installTime, updateTime);
    }

    private AppInstalledInfo(String packageName, Object[] vaFields, String name, Object icon,
                             String category, long installTime, long updateTime) {
        this.packageName = packageName;
        this.vaFields = vaFields;
        this.name = name;
        this.icon = icon;
        this.category = category;
        this.installTime = installTime;
        this.updateTime = updateTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        // writeArray and writeValue accept only types Parcel knows how to write; any other element
        // type throws during writing.
        dest.writeArray(vaFields);
        dest.writeString(name);
        dest.writeValue(icon);
        dest.writeString(category);
        dest.writeLong(installTime);
        dest.writeLong(updateTime);
    }

    public static final Creator<AppInstalledInfo> CREATOR = new Creator<AppInstalledInfo>() {
        @Override
        public AppInstalledInfo createFromParcel(Parcel in) {
            // The loader lets readArray and readValue rebuild Parcelable or Serializable values
            // held in vaFields and icon.
            ClassLoader loader = AppInstalledInfo.class.getClassLoader();
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order
            // exactly.
            return new AppInstalledInfo(in.readString(), in.readArray(loader), in.readString(),
                    in.readValue(loader), in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public AppInstalledInfo[] newArray(int size) {
            return new AppInstalledInfo[size];
        }
    };
}
