/*
 * Carries a FeedbackActivity.Mode through Android Parcels for the Parceler library. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and hand off to the static write and read.
 * These encode the value as an int id followed by the constant's name. Within one pass, a value
 * already seen is written as its id alone and resolved from the map on read.
 */
package com.zenlafen.plume.presentation.settings;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedbackActivity$Mode$$Parcelable implements Parcelable, ParcelWrapper<FeedbackActivity.Mode> {
  private FeedbackActivity.Mode mode;

  public static final Parcelable.Creator<FeedbackActivity$Mode$$Parcelable> CREATOR = new Creator<FeedbackActivity$Mode$$Parcelable>() {
    @Override public FeedbackActivity$Mode$$Parcelable createFromParcel(Parcel parcel) {
      return new FeedbackActivity$Mode$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public FeedbackActivity$Mode$$Parcelable[] newArray(int size) {
      return new FeedbackActivity$Mode$$Parcelable[size];
    }
  };

  @SuppressWarnings("unchecked") public FeedbackActivity$Mode$$Parcelable(FeedbackActivity.Mode mode) {
    this.mode = mode;
  }

  @Override
  public FeedbackActivity.Mode getParcel() {
    return mode;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(mode, parcel, flags, new IdentityCollection());
  }

  /**
   * Reads the id first. A known id returns the cached instance, unless the slot is only reserved,
   * in which case an exception is thrown. A null name gives a null mode, which is still recorded
   * under its id so later references resolve.
   */
  public static FeedbackActivity.Mode read(Parcel parcel, IdentityCollection identityMap) {
    int id = parcel.readInt();
    if (identityMap.containsKey(id)) {
      if (identityMap.isReserved(id)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (FeedbackActivity.Mode) identityMap.get(id);
    }
    String name = parcel.readString();
    FeedbackActivity.Mode mode;
    mode = name == null ? null : Enum.valueOf(FeedbackActivity.Mode.class, name);
    identityMap.put(id, mode);
    return mode;
  }

  /**
   * getKey returns -1 for a value not yet written; put then assigns a new id. The id is written
   * before the name, the same order read expects.
   */
  public static void write(FeedbackActivity.Mode mode, Parcel parcel, int flags, IdentityCollection identityMap) {
    int id = identityMap.getKey(mode);
    if (id != -1) {
      parcel.writeInt(id);
      return;
    }
    parcel.writeInt(identityMap.put(mode));
    parcel.writeString(mode == null ? null : mode.name());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
