/*
 * Writes an AlertCard into an Android Parcel and rebuilds it, using Parceler's IdentityCollection
 * so that an instance met more than once is written once and read back as one object. write stores
 * an identity key and, on first sight, every field in a fixed order, including the nested Alert
 * through Alert$$Parcelable. read must consume that same order, and the Parcelable CREATOR starts
 * each top-level read with a fresh identity map.
 */
package com.zenlafen.plume.notification.alert;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlafen.plume.data.model.entity.Alert$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlertCard$$Parcelable
    implements Parcelable, ParcelWrapper<AlertCard> {
  public AlertCard alertCard;

  public static final Parcelable.Creator<AlertCard$$Parcelable> CREATOR = new Parcelable.Creator<AlertCard$$Parcelable>() {
    @Override
    public AlertCard$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per top-level parcel keeps identity keys local to that parcel.
      return new AlertCard$$Parcelable(AlertCard$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public AlertCard$$Parcelable[] newArray(int size) {
      return new AlertCard$$Parcelable[size];
    }
  };

  public AlertCard$$Parcelable(AlertCard card) {
    alertCard = card;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(alertCard, parcel, flags, new IdentityCollection());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public AlertCard getParcel() {
    return alertCard;
  }

  public static void write(AlertCard card, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this card has not yet been written into this parcel.
    int identity = identityMap.getKey(card);
    if (identity != -1) {
      // A card already written is stored as its key alone. For example, a card appearing twice
      // costs its full field list once and a single int the second time.
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(card));
      // Booleans go as 1 or 0, and enums as their name, with null written as a null string; read
      // decodes them in this same order.
      parcel.writeInt(card.image);
      parcel.writeInt(card.isSnoozable ? 1 : 0);
      parcel.writeString(card.analyticsViewTag);
      Alert$$Parcelable.write(card.alert, parcel, flags, identityMap);
      parcel.writeInt(card.icon);
      parcel.writeString(card.viewType == null ? null : card.viewType.name());
      parcel.writeString(card.id);
      parcel.writeString(card.title);
      parcel.writeInt(card.primaryButtonText);
      parcel.writeString(card.priority != null ? card.priority.name() : null);
      parcel.writeInt(card.secondaryButtonText);
      parcel.writeString(card.descriptionResource);
    }
  }

  public static AlertCard read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key is either a finished card, which is returned as the same instance, or a slot
    // still reserved while its object is being built, which can only mean a construction loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AlertCard) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    AlertCard card = new AlertCard();
    // The card is registered under the reserved key before its fields are read, so a reference
    // back to it from the nested Alert resolves to this instance.
    identityMap.put(key, card);
    card.image = parcel.readInt();
    card.isSnoozable = parcel.readInt() == 1;
    card.analyticsViewTag = parcel.readString();
    card.alert = Alert$$Parcelable.read(parcel, identityMap);
    card.icon = parcel.readInt();
    String viewTypeName = parcel.readString();
    // Enum.valueOf throws on a name that ViewType does not contain.
    card.viewType = viewTypeName == null ? null : Enum.valueOf(AlertCard.ViewType.class, viewTypeName);
    card.id = parcel.readString();
    card.title = parcel.readString();
    card.primaryButtonText = parcel.readInt();
    String priorityName = parcel.readString();
    card.priority = priorityName != null ? Enum.valueOf(AlertCard.Priority.class, priorityName) : null;
    card.secondaryButtonText = parcel.readInt();
    card.descriptionResource = parcel.readString();
    // Also stores the finished card under the identity key read from the parcel.
    identityMap.put(identity, card);
    return card;
  }
}
