/*
 * Sends a standalone SummaryResponse.OnboardingStatus through an Android Parcel as a numbered
 * record. Write emits an id and, for a value the map has not numbered yet, the constant name; read
 * uses the id to return an earlier result or otherwise decodes the name and stores it under that
 * id.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.summary.SummaryResponse;
import android.os.Parcel;
import android.os.Parcelable;

import r.a.ParcelIdentityMap;
import r.a.ParcelWrapper;
import r.a.ParcelReadException;

public class SummaryResponse$OnboardingStatus$$Parcelable implements Parcelable, ParcelWrapper<SummaryResponse.OnboardingStatus> {

  /**
   * Holds the value passed to the constructor or the one rebuilt by the Creator; getParcel hands
   * it back unchanged.
   */
  public SummaryResponse.OnboardingStatus onboardingStatus$$0;

  public SummaryResponse$OnboardingStatus$$Parcelable(SummaryResponse.OnboardingStatus onboardingStatus$$0) {
    this.onboardingStatus$$0 = onboardingStatus$$0;
  }

  @Override
  public SummaryResponse.OnboardingStatus getParcel() {
    return onboardingStatus$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int i) {
    write(onboardingStatus$$0, parcel$$0, i, new ParcelIdentityMap());
  }

  /**
   * An id of -1 from getId means not yet written, so putId numbers the value and the name follows;
   * any other id is written alone. In the first branch a null status writes a null string.
   */
  public static void write(SummaryResponse.OnboardingStatus onboardingStatus$$1, Parcel parcel$$1, int i, ParcelIdentityMap identityMap$$0) {
    int identity$$0 = identityMap$$0.getId(onboardingStatus$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.putId(onboardingStatus$$1));
      parcel$$1.writeString(onboardingStatus$$1 == null ? null : onboardingStatus$$1.name());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final android.os.Parcelable.Creator<SummaryResponse$OnboardingStatus$$Parcelable> CREATOR = new android.os.Parcelable.Creator<SummaryResponse$OnboardingStatus$$Parcelable>() {
    public SummaryResponse$OnboardingStatus$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new SummaryResponse$OnboardingStatus$$Parcelable(read(parcel$$3, new ParcelIdentityMap()));
    }

    public SummaryResponse$OnboardingStatus$$Parcelable[] newArray(int size) {
      return new SummaryResponse$OnboardingStatus$$Parcelable[size];
    }
  };

  /**
   * The id is read before anything else and a name only for an id the map does not contain, so
   * record order must match write exactly; renaming a constant makes Enum.valueOf reject names
   * written under the old one.
   */
  public static SummaryResponse.OnboardingStatus read(android.os.Parcel parcel$$3, ParcelIdentityMap identityMap$$1) {
    SummaryResponse.OnboardingStatus onboardingStatus$$2;
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsId(identity$$1)) {
      if (identityMap$$1.isInLoop(identity$$1)) {
        throw new ParcelReadException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      onboardingStatus$$2 = (SummaryResponse.OnboardingStatus) identityMap$$1.getObject(identity$$1);
    } else {
      String name$$0 = parcel$$3.readString();
      onboardingStatus$$2 = name$$0 == null ? null : Enum.valueOf(SummaryResponse.OnboardingStatus.class, name$$0);
      identityMap$$1.putObject(identity$$1, onboardingStatus$$2);
    }
    return onboardingStatus$$2;
  }

}
