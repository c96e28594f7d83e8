/*
 * Writes a HomeFacade into a Parcel and reads it back. Each nested object is handed to its own
 * wrapper's static write or read, and one IdentityCollection is threaded through the whole graph.
 * As a result, an instance reached twice is written once and later referenced only by its identity
 * number. Lists are written as a count followed by their elements, with -1 standing for null.
 * geoIp alone goes through the platform Parcelable mechanism rather than a wrapper. read mirrors
 * write step by step, and that shared order is the wire format.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HomeFacade$$Parcelable
    implements Parcelable, ParcelWrapper<HomeFacade>
{

  public HomeFacade homeFacade$$0;

  public HomeFacade$$Parcelable(HomeFacade homeFacade$$0) {
    this.homeFacade$$0 = homeFacade$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(homeFacade$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(HomeFacade homeFacade$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // A value other than -1 means this facade was already written through this collection. In that
    // case only its identity number is written.
    int identity$$0 = identityMap$$0 .getKey(homeFacade$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0 .put(homeFacade$$1));
      // Each nested wrapper receives the same flags and identity map. Identity numbers therefore
      // stay unique across the whole parcel, and shared children are written once.
      SummaryResponse$$Parcelable.write(homeFacade$$1.summary, parcel$$1, flags$$0, identityMap$$0);
      Alerts$$Parcelable.write(homeFacade$$1.alerts, parcel$$1, flags$$0, identityMap$$0);
      WifiNetwork$$Parcelable.write(homeFacade$$1.wifiNetwork, parcel$$1, flags$$0, identityMap$$0);
      // A null list writes -1 and nothing else. An empty list writes 0 and no elements, so null
      // and empty stay distinct. For example, two persons write 2 followed by two Person records.
      if (homeFacade$$1.persons == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(homeFacade$$1.persons.size());
        for (Person person : homeFacade$$1.persons) {
          Person$$Parcelable.write(person, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      if (homeFacade$$1.nodes == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(homeFacade$$1.nodes.size());
        for (Node node : homeFacade$$1.nodes) {
          Node$$Parcelable.write(node, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // writeParcelable relies on geoIp implementing Parcelable itself. The matching read needs a
      // class loader to find its creator.
      parcel$$1.writeParcelable(homeFacade$$1.geoIp, flags$$0);
      if (homeFacade$$1.devices == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(homeFacade$$1.devices.size());
        // The elements are written as UserDevice, and the read side reads them back with
        // UserDevice$$Parcelable in the same position.
        for (UserDevice userDevice : homeFacade$$1.devices) {
          UserDevice$$Parcelable.write(userDevice, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      Optimization$$Parcelable.write(homeFacade$$1.optimization, parcel$$1, flags$$0, identityMap$$0);
      ForceGraph$$Parcelable.write(homeFacade$$1.forceGraph, parcel$$1, flags$$0, identityMap$$0);
      NetworkStatus$$Parcelable.write(homeFacade$$1.networkStatus, parcel$$1, flags$$0, identityMap$$0);
      Subscription$$Parcelable.write(homeFacade$$1.subscription, parcel$$1, flags$$0, identityMap$$0);
      // The last value written is the firmware. Any field appended here must be read at the
      // matching point at the end of read.
      FirmwareInfo$$Parcelable.write(homeFacade$$1.firmware, parcel$$1, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public HomeFacade getParcel() {
    return homeFacade$$0;
  }

  public static final Parcelable.Creator<HomeFacade$$Parcelable> CREATOR = new Parcelable.Creator<HomeFacade$$Parcelable>() {


    @Override
    public HomeFacade$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new HomeFacade$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public HomeFacade$$Parcelable[] newArray(int size) {
      return new HomeFacade$$Parcelable[size];
    }

  };

  /**
   * Reads the identity number first, exactly as write emitted it. A number already in the map
   * returns the stored instance without reading any further bytes.
   */
  public static HomeFacade read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (HomeFacade) identityMap$$1 .get(identity$$1);
    }
    // The facade is reserved before its children are read. A child that points back to it
    // therefore hits the reserved check and throws instead of recursing without end.
    int reservation$$0 = identityMap$$1 .reserve();
    HomeFacade homeFacade$$2 = new HomeFacade();
    identityMap$$1 .put(reservation$$0, homeFacade$$2);
    homeFacade$$2.summary = SummaryResponse$$Parcelable.read(parcel$$2, identityMap$$1);
    homeFacade$$2.alerts = Alerts$$Parcelable.read(parcel$$2, identityMap$$1);
    homeFacade$$2.wifiNetwork = WifiNetwork$$Parcelable.read(parcel$$2, identityMap$$1);
    int int$$0 = parcel$$2 .readInt();
    List<Person> list$$0;
    // Any negative count, not only -1, is treated as a null list.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      // The count read from the parcel sets the list's initial capacity. The loop then reads
      // exactly that many records.
      list$$0 = new ArrayList<Person>(int$$0);
      for (int i$$0 = 0; i$$0 < int$$0; i$$0++) {
        list$$0 .add(Person$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    homeFacade$$2.persons = list$$0;
    int int$$1 = parcel$$2 .readInt();
    List<Node> list$$1;
    if (int$$1 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new ArrayList<Node>(int$$1);
      for (int i$$1 = 0; i$$1 < int$$1; i$$1++) {
        list$$1 .add(Node$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    homeFacade$$2.nodes = list$$1;
    // The class loader of this wrapper class is used to locate GeoIp's Parcelable creator.
    homeFacade$$2.geoIp = ((GeoIp) parcel$$2 .readParcelable(HomeFacade$$Parcelable.class .getClassLoader()));
    int int$$2 = parcel$$2 .readInt();
    List<UserDevice> list$$2;
    if (int$$2 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new ArrayList<UserDevice>(int$$2);
      for (int i$$2 = 0; i$$2 < int$$2; i$$2++) {
        list$$2 .add(UserDevice$$Parcelable.read(parcel$$2, identityMap$$1));
      }
    }
    homeFacade$$2.devices = list$$2;
    homeFacade$$2.optimization = Optimization$$Parcelable.read(parcel$$2, identityMap$$1);
    homeFacade$$2.forceGraph = ForceGraph$$Parcelable.read(parcel$$2, identityMap$$1);
    homeFacade$$2.networkStatus = NetworkStatus$$Parcelable.read(parcel$$2, identityMap$$1);
    homeFacade$$2.subscription = Subscription$$Parcelable.read(parcel$$2, identityMap$$1);
    homeFacade$$2.firmware = FirmwareInfo$$Parcelable.read(parcel$$2, identityMap$$1);
    // The finished facade replaces the reservation under its stream identity, so later references
    // return this instance.
    identityMap$$1 .put(identity$$1, homeFacade$$2);
    return homeFacade$$2;
  }
}
