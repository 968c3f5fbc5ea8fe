/*
 * Reads contacts from the Android contacts provider. queryContacts returns a cursor of data rows
 * holding contact ID and display name, sorted by name. readContact turns the current row of such a
 * cursor into a ContactInfo with the contact's first postal address and, when asked, its photo.
 * readContact needs a cursor already on a row with both projected columns, and it neither moves
 * nor closes that cursor, so the caller keeps ownership.
 */
package app.contacts;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import app.permission.ContactsPermissionChecker;
import app.util.AppUtils;

import java.io.InputStream;

public class ContactLookup
{
	public final ContactsPermissionChecker loader;
	public final Context context;

	public ContactLookup(Context context)
	{
		this.context = context;
		this.loader = new ContactsPermissionChecker(context);
	}

	/**
	 * selection and selectionArgs go unchanged to the resolver as the row filter. Any exception is
	 * swallowed, so null means either a failed query or a null result from the provider.
	 */
	public final Cursor queryContacts(final String selection,
			final String... selectionArgs)
	{
		Cursor cursor = null;

		try
		{
			cursor = context.getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					new String[]
					{
							ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID,
							ContactsContract.Data.DISPLAY_NAME
					}, selection, selectionArgs,
					ContactsContract.Data.DISPLAY_NAME);
		}
		catch (final Exception e)
		{
		}

		return cursor;
	}

	public final ContactInfo readContact(final Cursor contactCursor,
			final boolean needPicture)
	{
		final long contactID = contactCursor.getLong(contactCursor
				.getColumnIndex(ContactsContract.Data.CONTACT_ID));
		final String contactName = contactCursor
				.getString(contactCursor
						.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
		Bitmap photo = null;
		String address = null;

		Cursor addressCursor = null;

		// Only the first postal address of the contact is used
		try
		{
			// The contact ID is a long read from the cursor and is concatenated straight into the
			// selection, with no selection arguments.
			addressCursor = context
					.getContentResolver()
					.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
							new String[]
							{ ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS },
							ContactsContract.Data.CONTACT_ID + "=" + contactID,
							null, ContactsContract.Data.DISPLAY_NAME);

			if ((addressCursor != null) && addressCursor.moveToFirst())
			{
				address = addressCursor
						.getString(addressCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
			}
		}
		catch (Exception e)
		{
		}
		finally
		{
			// Closing in finally frees the address cursor even when the query or getString throws.
			if (addressCursor != null)
			{
				addressCursor.close();
			}

		}

		if (contactName == null)
		{
			return null;
		}

		if (needPicture)
		{
			final Uri contactUri = ContentUris.withAppendedId(
					ContactsContract.Contacts.CONTENT_URI, contactID);
			// Yields null when the contact has no photo, in which case photo stays null.
			final InputStream photoStream = ContactsContract.Contacts
					.openContactPhotoInputStream(context.getContentResolver(),
							contactUri);

			if (photoStream != null)
			{
				try
				{
					photo = BitmapFactory.decodeStream(photoStream);
				}
				finally
				{
					AppUtils.closeQuietly(photoStream);
				}

			}
		}

		return new ContactInfo(contactName, address, photo);
	}
}
