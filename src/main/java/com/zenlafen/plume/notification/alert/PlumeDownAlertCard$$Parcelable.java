/*
 * Carries a PlumeDownAlertCard through an Android Parcel, writing its AlertCard fields by
 * reflection in a fixed order and reading them back in that same order into a new card. An
 * IdentityCollection, fresh for each write or read pass, gives each instance a key, so an instance
 * met twice is written once and restored as one shared object. write and read must stay in step: a
 * field added, dropped or moved in one must change in the other the same way.
 */
package com.zenlafen.plume.notification.alert;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import com.zenlafen.plume.domain.entity.alert.Alert;
import com.zenlafen.plume.domain.entity.alert.AlertCard;

public class PlumeDownAlertCard$$Parcelable
		implements Parcelable, ParcelWrapper<PlumeDownAlertCard>
{

	public static final Parcelable.Creator<PlumeDownAlertCard$$Parcelable> CREATOR
			= new Parcelable.Creator<PlumeDownAlertCard$$Parcelable>() {
		@Override
		public PlumeDownAlertCard$$Parcelable createFromParcel(Parcel parcel)
		{
			// Each rebuild starts its own identity map, so object sharing is restored only within
			// one parcel.
			return new PlumeDownAlertCard$$Parcelable(
					read(parcel, new IdentityCollection()));
		}

		@Override
		public PlumeDownAlertCard$$Parcelable[] newArray(int size)
		{
			return new PlumeDownAlertCard$$Parcelable[size];
		}
	};

	private PlumeDownAlertCard plumeDownAlertCard$$0;

	public PlumeDownAlertCard$$Parcelable(PlumeDownAlertCard plumeDownAlertCard$$2)
	{
		plumeDownAlertCard$$0 = plumeDownAlertCard$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags)
	{
		write(plumeDownAlertCard$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(final PlumeDownAlertCard plumeDownAlertCard$$1, final Parcel parcel$$1, final int flags$$0, final IdentityCollection id0)
	{
		// getKey returns -1 for an instance not yet written in this pass.
		final int identity$$0 = id0.getKey(plumeDownAlertCard$$1);
		if (identity$$0 != -1)
		{
			// A repeat instance is written as its key alone, and read then returns the object it
			// already built for that key.
			parcel$$1.writeInt(identity$$0);
		}
		else
		{
			// On first sighting the new key goes out first, then the fields in the order
			// isSnoozable, alert, viewType, id, title, priority, type, descriptionResource.
			final int identity$$1 = id0.put(plumeDownAlertCard$$1);
			parcel$$1.writeInt(identity$$1);
			// The boolean is stored as int 1 or 0, and read treats only 1 as true.
			parcel$$1.writeInt((InjectionUtil.getField(Boolean.TYPE, AlertCard.class, plumeDownAlertCard$$1, "isSnoozable")) ? 1 : 0);
			// alert goes through Java serialization, so its whole object graph must be
			// Serializable.
			parcel$$1.writeSerializable(InjectionUtil.getField(com.zenlafen.plume.domain.entity.alert.Alert.class, AlertCard.class, plumeDownAlertCard$$1, ("alert")));
			final AlertCard.ViewType view$$11 = (AlertCard.ViewType) InjectionUtil.getField(AlertCard.ViewType.class, AlertCard.class, plumeDownAlertCard$$1, ("viewType"));
			// Enums travel by constant name, with null as a null string, so read's Enum.valueOf
			// needs the same names; an unknown name throws IllegalArgumentException.
			parcel$$1.writeString((view$$11 != null) ? view$$11.name() : null);
			parcel$$1.writeString((String) InjectionUtil.getField(String.class, AlertCard.class, plumeDownAlertCard$$1, ("id")));
			parcel$$1.writeString((String) InjectionUtil.getField(String.class, AlertCard.class, plumeDownAlertCard$$1, ("title")));
			final AlertCard.Priority priority$$5 = (AlertCard.Priority) InjectionUtil.getField(AlertCard.Priority.class, AlertCard.class, plumeDownAlertCard$$1, ("priority"));
			parcel$$1.writeString((priority$$5 != null) ? priority$$5.name() : null);
			final AlertCard.Type type$$17 = (AlertCard.Type) InjectionUtil.getField(AlertCard.Type.class, AlertCard.class, plumeDownAlertCard$$1, ("type"));
			parcel$$1.writeString((type$$17 != null) ? type$$17.name() : null);
			parcel$$1.writeString((String) InjectionUtil.getField(String.class, AlertCard.class, plumeDownAlertCard$$1, ("descriptionResource")));
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public PlumeDownAlertCard getParcel()
	{
		return plumeDownAlertCard$$0;
	}

	public static PlumeDownAlertCard read(final Parcel parcel$$2, final IdentityCollection id1)
	{
		final int identity$$2 = parcel$$2.readInt();
		if (id1.containsKey(identity$$2))
		{
			// A key that is reserved but not yet filled points back at an instance still being
			// built, so reading stops with an exception.
			if (id1.isReserved(identity$$2))
			{
				throw new ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue."
								+ "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (PlumeDownAlertCard) id1.get(identity$$2);
		}
		final int key$$2;
		key$$2 = id1.reserve();
		// The no-arg constructor runs first and sets its own resource strings, which the field
		// reads below then overwrite.
		final PlumeDownAlertCard plumeDownAlertCard$$3 = new PlumeDownAlertCard();
		id1.put(key$$2, plumeDownAlertCard$$3);
		boolean bool$$0 = parcel$$2.readInt() == 1;
		InjectionUtil.setField(AlertCard.class, plumeDownAlertCard$$3, "isSnoozable", bool$$0);
		com.zenlafen.plume.domain.entity.alert.Alert alert$$2 = (com.zenlafen.plume.domain.entity.alert.Alert) parcel$$2.readSerializable();
		InjectionUtil.setField(AlertCard.class, plumeDownAlertCard$$3, "alert", alert$$2);
		final String string$$1;
		AlertCard.ViewType viewtyp$$1 = null;
		string$$1 = parcel$$2.readString();
		if (string$$1 != null)
		{
			viewtyp$$1 = Enum.valueOf(AlertCard.ViewType.class, string$$1);
		}
		InjectionUtil.setField(AlertCard.class, plumeDownAlertCard$$3, "viewType", viewtyp$$1);
		String string$$2 = parcel$$2.readString();
		InjectionUtil.setField(AlertCard.class, plumeDownAlertCard$$3, "id", string$$2);
		String string$$3 = parcel$$2.readString();
		InjectionUtil.setField(AlertCard.class, plumeDownAlertCard$$3, "title", string$$3);
		final String string$$4;
		AlertCard.Priority priori$$1 = null;
		string$$4 = parcel$$2.readString();
		if (string$$4 != null)
		{
			priori$$1 = Enum.valueOf(AlertCard.Priority.class, string$$4);
		}
		InjectionUtil.setField(AlertCard.class, plumeDownAlertCard$$3, "priority", priori$$1);
		final String string$$5;
		AlertCard.Type typ$$3 = null;
		string$$5 = parcel$$2.readString();
		if (string$$5 != null)
		{
			typ$$3 = Enum.valueOf(AlertCard.Type.class, string$$5);
		}
		InjectionUtil.setField(AlertCard.class, plumeDownAlertCard$$3, "type", typ$$3);
		String string$$6 = parcel$$2.readString();
		InjectionUtil.setField(AlertCard.class, plumeDownAlertCard$$3, "descriptionResource", string$$6);
		// The card is also mapped under the key read from the parcel, which is the key later
		// back-references in the same parcel carry.
		id1.put(identity$$2, plumeDownAlertCard$$3);
		return plumeDownAlertCard$$3;
	}
}
