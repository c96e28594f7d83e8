/*
 * Writes an EmailExistsResponse into a Parcel and reads it back, and wraps it as an Android
 * Parcelable. The parcel holds an identity key from an IdentityCollection followed by one int for
 * the boolean. A repeated instance under the same tracker is written as its key alone, and read
 * returns the instance already built for that key.
 */
package com.zenlafen.plume.data.model.entity;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for EmailExistsResponse, whose only field is the boolean emailVerified.
 */
public class EmailExistsResponse$$Parcelable implements android.os.Parcelable,
        ParcelWrapper<EmailExistsResponse> {

  private EmailExistsResponse emailExistsResponse;

  public EmailExistsResponse$$Parcelable(EmailExistsResponse emailExistsResponse) {
    this.emailExistsResponse = emailExistsResponse;
  }

  public static void write(EmailExistsResponse emailExistsResponse, android.os.Parcel parcel, int flags,
      IdentityCollection referenceTracker) {
    // Any key other than -1 means this instance was already written with this tracker. In that
    // case only the key is written and no boolean follows.
    int identityHash = referenceTracker.getKey(emailExistsResponse);
    if (identityHash != -1) {
      parcel.writeInt(identityHash);
    } else {
      parcel.writeInt(referenceTracker.put(emailExistsResponse));
      // The boolean travels as an int: 1 for true, 0 for false.
      parcel.writeInt(emailExistsResponse.emailVerified ? 1 : 0);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(android.os.Parcel parcel, int flags) {
    // A new tracker per call means a standalone write emits the full object, because nothing has
    // been recorded in it yet.
    write(emailExistsResponse, parcel, flags, new IdentityCollection());
  }

  public static final android.os.Parcelable.Creator<EmailExistsResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<EmailExistsResponse$$Parcelable>() {
    @Override public EmailExistsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new EmailExistsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    // Required by Parcelable.Creator. The slots in the returned array start as null.
    @Override public EmailExistsResponse$$Parcelable[] newArray(int size) {
      return new EmailExistsResponse$$Parcelable[size];
    }
  };

  public static EmailExistsResponse read(android.os.Parcel parcel,
      IdentityCollection referenceTracker) {
    int identity = parcel.readInt();
    // A key seen before returns the earlier instance without reading another int, which matches
    // the key-only branch of write.
    if (referenceTracker.containsKey(identity)) {
      if (referenceTracker.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (EmailExistsResponse) referenceTracker.get(identity);
    }
    int reservedIdentity = referenceTracker.reserve();
    EmailExistsResponse emailExistsResponse = new EmailExistsResponse();
    referenceTracker.put(reservedIdentity, emailExistsResponse);
    // Only exactly 1 reads as true. Any other int, including 2 or -1, reads as false.
    emailExistsResponse.emailVerified = parcel.readInt() == 1;
    referenceTracker.put(identity, emailExistsResponse);
    return emailExistsResponse;
  }

  @Override public EmailExistsResponse getParcel() {
    return emailExistsResponse;
  }
}
