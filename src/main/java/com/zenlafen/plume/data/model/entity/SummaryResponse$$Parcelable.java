/*
 * Flattens a SummaryResponse into an Android Parcel and rebuilds it on the other side.
 * writeToParcel and the Creator each start a fresh ParcelIdentityMap and hand off to the static
 * write and read, which other wrappers can call with a map they already hold. A record is an
 * identity int followed, the first time an instance is met, by its fields in a fixed order that
 * read consumes in exactly that order, so adding or moving a field means changing both methods
 * together. Enums travel as constant names, booleans as 0 or 1 ints, dates through
 * writeSerializable, and the nested optimization through Optimization$$Parcelable.
 */
package com.zenlafen.plume.data.model.entity;

import com.zenlafen.plume.domain.entity.summary.SummaryResponse;
import android.os.Parcelable;

import r.a.ParcelIdentityMap;
import r.a.ParcelWrapper;
import r.a.ParcelReadException;

public class SummaryResponse$$Parcelable implements Parcelable, ParcelWrapper<com.zenlafen.plume.domain.entity.summary.SummaryResponse> {

  public SummaryResponse summaryResponse$$0;

  public SummaryResponse$$Parcelable(SummaryResponse summaryResponse$$0) {
    this.summaryResponse$$0 = summaryResponse$$0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(summaryResponse$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  /**
   * Writes one record. If getId already knows the instance, only that id is emitted and the fields
   * are skipped, so the reader must already have it; otherwise putId numbers it and the returned
   * id comes before the fields.
   */
  public static void write(SummaryResponse summaryResponse$$1, android.os.Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$0) {
    int identity$$0 = identityMap$$0.getId(summaryResponse$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.putId(summaryResponse$$1));
      com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode networkMode$$0 = summaryResponse$$1.networkModeRealized;
      // Enums are written as name() or a null string and read back with Enum.valueOf, so
      // reordering constants is harmless but renaming one makes older data fail to read.
      parcel$$1.writeString(networkMode$$0 == null ? null : networkMode$$0.name());
      parcel$$1.writeInt(summaryResponse$$1.nodeConnectedCount);
      parcel$$1.writeSerializable(summaryResponse$$1.gatewayConnectionStateChangeAt);
      com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode networkMode$$1 = summaryResponse$$1.networkModeProvisioned;
      parcel$$1.writeString(networkMode$$1 == null ? null : networkMode$$1.name());
      com.zenlafen.plume.domain.entity.summary.SummaryResponse.OnboardingStatus onboardingStatus$$0 = summaryResponse$$1.onboardingStatus;
      parcel$$1.writeString(onboardingStatus$$0 == null ? null : onboardingStatus$$0.name());
      parcel$$1.writeInt(summaryResponse$$1.nodeClaimedCount);
      parcel$$1.writeInt(summaryResponse$$1.connectedDeviceCount);
      // The nested object is written inline at this position, so read must call
      // Optimization$$Parcelable.read at the same point in its sequence.
      Optimization$$Parcelable.write(summaryResponse$$1.optimization, parcel$$1, flags, identityMap$$0.getIdentities());
      com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState connectionState$$0 = summaryResponse$$1.gatewayConnectionState;
      parcel$$1.writeString(connectionState$$0 != null ? connectionState$$0.name() : null);
      parcel$$1.writeInt(summaryResponse$$1.hasResidentialGateway ? 1 : 0);
      // The nullable Boolean takes one or two ints: null writes -1 only, true writes 1 then 1,
      // false writes 1 then 0.
      if (summaryResponse$$1.wifiNetworkProvisioned == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(summaryResponse$$1.wifiNetworkProvisioned ? 1 : 0);
      }
      parcel$$1.writeSerializable(summaryResponse$$1.onboardedAt);
      parcel$$1.writeInt(summaryResponse$$1.monitorMode ? 1 : 0);
      parcel$$1.writeInt(summaryResponse$$1.primaryKey);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SummaryResponse getParcel() {
    return summaryResponse$$0;
  }

  public static final Parcelable.Creator<SummaryResponse$$Parcelable> CREATOR = new Parcelable.Creator<SummaryResponse$$Parcelable>() {
    @Override
    public SummaryResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new SummaryResponse$$Parcelable(read(parcel$$3, new ParcelIdentityMap()));
    }

    @Override
    public SummaryResponse$$Parcelable[] newArray(int size) {
      return new SummaryResponse$$Parcelable[size];
    }
  };

  /**
   * Reverses write. A known id returns the stored instance without reading more of the parcel, but
   * if the map reports that id as in a loop it throws ParcelReadException rather than hand back a
   * half-built object.
   */
  public static SummaryResponse read(android.os.Parcel parcel$$4, ParcelIdentityMap identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsId(identity$$1)) {
      if (identityMap$$1.isInLoop(identity$$1)) {
        throw new ParcelReadException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SummaryResponse) identityMap$$1.getObject(identity$$1);
    }
    // An empty instance is stored under a reserved slot before any field is read; once every field
    // is filled, it is stored again under the identity taken from the parcel.
    int reservation = identityMap$$1.reserveId();
    SummaryResponse summaryResponse$$2 = new SummaryResponse();
    identityMap$$1.putObject(reservation, summaryResponse$$2);
    String name$$5 = parcel$$4.readString();
    summaryResponse$$2.networkModeRealized = name$$5 == null ? null : Enum.valueOf(com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode.class, name$$5);
    summaryResponse$$2.nodeConnectedCount = parcel$$4.readInt();
    // The cast expects the serializable written here to be a Date or null; any other type fails
    // with ClassCastException.
    summaryResponse$$2.gatewayConnectionStateChangeAt = (java.util.Date) parcel$$4.readSerializable();
    String name$$6 = parcel$$4.readString();
    summaryResponse$$2.networkModeProvisioned = name$$6 == null ? null : Enum.valueOf(com.zenlafen.plume.domain.entity.summary.SummaryResponse.NetworkMode.class, name$$6);
    String name$$7 = parcel$$4.readString();
    summaryResponse$$2.onboardingStatus = name$$7 == null ? null : Enum.valueOf(com.zenlafen.plume.domain.entity.summary.SummaryResponse.OnboardingStatus.class, name$$7);
    summaryResponse$$2.nodeClaimedCount = parcel$$4.readInt();
    summaryResponse$$2.connectedDeviceCount = parcel$$4.readInt();
    summaryResponse$$2.optimization = Optimization$$Parcelable.read(parcel$$4, identityMap$$1.getIdentities());
    String name$$8 = parcel$$4.readString();
    summaryResponse$$2.gatewayConnectionState = name$$8 == null ? null : Enum.valueOf(com.zenlafen.plume.domain.entity.summary.SummaryResponse.ConnectionState.class, name$$8);
    summaryResponse$$2.hasResidentialGateway = parcel$$4.readInt() == 1;
    // The left readInt is the presence marker and runs first; the value int is read only when the
    // marker is not negative, so a null consumes one int and a present value two.
    summaryResponse$$2.wifiNetworkProvisioned = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt() == 1;
    summaryResponse$$2.onboardedAt = (java.util.Date) parcel$$4.readSerializable();
    summaryResponse$$2.monitorMode = parcel$$4.readInt() == 1;
    summaryResponse$$2.primaryKey = parcel$$4.readInt();
    identityMap$$1.putObject(identity$$1, summaryResponse$$2);
    return summaryResponse$$2;
  }
}
