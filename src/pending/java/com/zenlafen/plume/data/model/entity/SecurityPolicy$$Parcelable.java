/*
 * Carries a SecurityPolicy across a Parcel by writing its fields in one fixed order and reading
 * them back in that same order. Nested objects and list items go through their own wrappers'
 * static write and read, which receive the same IdentityCollection. As a result, an instance
 * reached twice in one pass is written once and referenced by id afterwards. Lists are framed by a
 * size, with -1 marking null. writeToParcel and CREATOR each start a fresh collection.
 */
package com.zenlafen.plume.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlafen.plume.data.model.security.HostAddresses$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SecurityPolicy$$Parcelable
    implements Parcelable, ParcelWrapper<SecurityPolicy>
{

  /**
   * The wrapped policy; writeToParcel serializes it and getParcel returns it.
   */
  public SecurityPolicy securityPolicy$$0;

  public static final Creator<SecurityPolicy$$Parcelable> CREATOR = new Creator<SecurityPolicy$$Parcelable>()
  {


    @SuppressWarnings("unchecked")
    public SecurityPolicy$$Parcelable createFromParcel(android.os.Parcel in)
    {
      return new SecurityPolicy$$Parcelable(read(in, new IdentityCollection()));
    }

    public SecurityPolicy$$Parcelable[] newArray(int i)
    {
      return new SecurityPolicy$$Parcelable[i];
    }
  };

  public SecurityPolicy$$Parcelable(SecurityPolicy policy)
  {
    securityPolicy$$0 = policy;
  }

  public void writeToParcel(android.os.Parcel parcel, int i)
  {
    write(securityPolicy$$0, parcel, i, new IdentityCollection());
  }

  public static void write(SecurityPolicy policy, android.os.Parcel parcel, int i, IdentityCollection intent)
  {
    int id = intent.getKey(policy);
    // An id already known means this policy was written earlier in the pass, so nothing else
    // follows its id.
    if (id != -1)
    {
      parcel.writeInt(id);
      return;
    } else
    {
      parcel.writeInt(intent.put(policy));
      // Booleans go out as 1 or 0; read maps only 1 back to true.
      parcel.writeInt(policy.iotProtect ? 1 : 0);
          // -1 records a null list so read can tell it apart from an empty one, which writes 0.
          if (policy.anomalyBlacklist == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(policy.anomalyBlacklist.size());
              for (AnomalyListItem list : policy.anomalyBlacklist) {
                  // Each item shares the collection, so an item instance repeated across the two
                  // lists is written in full only once.
                  AnomalyListItem$$Parcelable.write(list, parcel, i, intent);
              }
          }
          AppliesToAllDevices$$Parcelable.write(policy.appliesToAllDevices, parcel, i, intent);

          if (policy.anomalyWhitelist == null) {
              parcel.writeInt(-1);
          } else {
              parcel.writeInt(policy.anomalyWhitelist.size());
              for (AnomalyListItem list : policy.anomalyWhitelist) {
                  AnomalyListItem$$Parcelable.write(list, parcel, i, intent);
              }
          }
      parcel.writeInt(policy.secureAndProtect ? 1 : 0);
      // Quarantine and host addresses follow in this position; read must take them in the same
      // order.
      Quarantine$$Parcelable.write(policy.quarantine, parcel, i, intent);
      HostAddresses$$Parcelable.write(policy.hostAddresses, parcel, i, intent);
      if (policy.content == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(policy.content.size());
        Iterator iterator = policy.content.iterator();
        do
        {
          if (!iterator.hasNext())
            break;
          SecurityPolicy.SecurityOption securityOption = (SecurityPolicy.SecurityOption)iterator.next();
          // Each option is written as its constant name, or null for a null element.
          parcel.writeString(securityOption != null ? securityOption.name() : null);
        } while (true);
      }
    }
  }

  public int describeContents()
  {
    return 0;
  }

  @Override
  public SecurityPolicy getParcel()
  {
    return securityPolicy$$0;
  }

  public static SecurityPolicy read(android.os.Parcel parcel, IdentityCollection intent)
  {
    int i = parcel.readInt();
    // When intent.containsKey(i) holds, nothing more is read for this object: the call either
    // throws ParcelerRuntimeException or returns intent.get(i).
    if (intent.containsKey(i))
    {
      if (intent.isReserved(i))
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      else
        return (SecurityPolicy)intent.get(i);
    } else
    {
      SecurityPolicy policy = new SecurityPolicy();
      // The half-built policy is filed under a reserved key before any nested read begins.
      int j = intent.reserve();
      intent.put(j,policy);
      policy.iotProtect = parcel.readInt() == 1;
        int size = parcel.readInt();
        List<AnomalyListItem> list;
        // A negative size is the null marker from write: for example, -1 leaves the blacklist
        // null, while 0 yields an empty list.
        if (size < 0) {
            list = null;
        } else {
            list = new ArrayList<AnomalyListItem>(size);
            for (int i1 = 0; i1 < size; i1++) {
                list.add(AnomalyListItem$$Parcelable.read(parcel, intent));
            }
        }
        policy.anomalyBlacklist = list;

        // Must come between the two anomaly lists, matching the order write used.
        policy.appliesToAllDevices = AppliesToAllDevices$$Parcelable.read(parcel, intent);

        int size2 = parcel.readInt();
        List<AnomalyListItem> list2;
        if (size2 < 0) {
            list2 = null;
        } else {
            list2 = new ArrayList<AnomalyListItem>(size2);
            for (int i1 = 0; i1 < size2; i1++) {
                list2.add(AnomalyListItem$$Parcelable.read(parcel, intent));
            }
        }
        policy.anomalyWhitelist = list2;

      policy.secureAndProtect = parcel.readInt() == 1;
      policy.quarantine = Quarantine$$Parcelable.read(parcel, intent);
      policy.hostAddresses = HostAddresses$$Parcelable.read(parcel, intent);
      ArrayList<SecurityPolicy.SecurityOption> options;
      int contentSize = parcel.readInt();
      if (contentSize < 0)
      {
        options = null;
      } else
      {
        options = new ArrayList<SecurityPolicy.SecurityOption>(contentSize);
        for (int i2 = 0; i2 < contentSize; i2++)
        {
          SecurityPolicy.SecurityOption securityOption;
          // Null names become null elements; other names go through valueOf, which throws
          // IllegalArgumentException if no constant matches.
          String name = parcel.readString();
          if (name == null)
            securityOption = null;
          else
            securityOption = SecurityPolicy.SecurityOption.valueOf(name);
          options.add(securityOption);
        }
      }
      policy.content = options;
      // Filing under the stream id lets later references with id i resolve to this policy.
      intent.put(i,policy);
      return policy;
    }
  }



}
