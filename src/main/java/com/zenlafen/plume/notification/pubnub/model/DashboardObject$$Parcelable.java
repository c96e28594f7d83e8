/*
 * Carries a DashboardObject through an Android Parcel by writing its public fields directly in a
 * fixed order and reading them back in that order into a new object. A per-pass IdentityCollection
 * keys each instance, so an instance seen again is written as its key only and read back as the
 * same object. The field order in write and read must match exactly.
 */
package com.zenlafen.plume.notification.pubnub.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashboardObject$$Parcelable
		implements Parcelable, ParcelWrapper<DashboardObject>
{

	public static final Parcelable.Creator<DashboardObject$$Parcelable> CREATOR
			= new Parcelable.Creator<DashboardObject$$Parcelable>() {
		@Override
		public DashboardObject$$Parcelable createFromParcel(Parcel parcel)
		{
			return new DashboardObject$$Parcelable(
					read(parcel, new IdentityCollection()));
		}

		@Override
		public DashboardObject$$Parcelable[] newArray(int size)
		{
			return new DashboardObject$$Parcelable[size];
		}
	};

	private DashboardObject dashboardObject$$0;

	public DashboardObject$$Parcelable(DashboardObject dashboardObject$$2)
	{
		dashboardObject$$0 = dashboardObject$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags)
	{
		write(dashboardObject$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(final DashboardObject dashboardObject$$1, final Parcel parcel$$1, final int flags$$0, final IdentityCollection id0)
	{
		final int identity$$0 = id0.getKey(dashboardObject$$1);
		// Any key other than -1 means the instance was already written earlier in this pass.
		if (identity$$0 != -1)
		{
			parcel$$1.writeInt(identity$$0);
		}
		else
		{
			final int identity$$1 = id0.put(dashboardObject$$1);
			parcel$$1.writeInt(identity$$1);
			// The order is download, upload, trigger, status, timestamp, and read consumes the
			// same sequence.
			parcel$$1.writeFloat(dashboardObject$$1.download);
			parcel$$1.writeFloat(dashboardObject$$1.upload);
			parcel$$1.writeString(dashboardObject$$1.trigger);
			final DashboardObject.Status status$$0 = dashboardObject$$1.status;
			// status goes by constant name, with null as a null string; a name unknown to the enum
			// makes read throw IllegalArgumentException.
			parcel$$1.writeString((status$$0 != null) ? status$$0.name() : null);
			parcel$$1.writeLong(dashboardObject$$1.timestamp);
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public DashboardObject getParcel()
	{
		return dashboardObject$$0;
	}

	public static DashboardObject read(final Parcel parcel$$2, final IdentityCollection id1)
	{
		final int identity$$2 = parcel$$2.readInt();
		if (id1.containsKey(identity$$2))
		{
			// A reserved key with no finished instance means a reference back to an object still
			// being built, which read refuses.
			if (id1.isReserved(identity$$2))
			{
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue."
								+ "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (DashboardObject) id1.get(identity$$2);
		}
		final int key$$2;
		key$$2 = id1.reserve();
		// The no-arg constructor leaves the fields at their defaults until the reads below set
		// them.
		final DashboardObject dashboardObject$$3 = new DashboardObject();
		id1.put(key$$2, dashboardObject$$3);
		float float$$0 = parcel$$2.readFloat();
		dashboardObject$$3.download = float$$0;
		float float$$1 = parcel$$2.readFloat();
		dashboardObject$$3.upload = float$$1;
		String string$$0 = parcel$$2.readString();
		dashboardObject$$3.trigger = string$$0;
		final String string$$1;
		DashboardObject.Status statu$$1 = null;
		string$$1 = parcel$$2.readString();
		if (string$$1 != null)
		{
			statu$$1 = Enum.valueOf(DashboardObject.Status.class, string$$1);
		}
		dashboardObject$$3.status = statu$$1;
		long long$$0 = parcel$$2.readLong();
		dashboardObject$$3.timestamp = long$$0;
		// The object is mapped under the parceled key as well, so later references in the same
		// parcel resolve to it.
		id1.put(identity$$2, dashboardObject$$3);
		return dashboardObject$$3;
	}
}
