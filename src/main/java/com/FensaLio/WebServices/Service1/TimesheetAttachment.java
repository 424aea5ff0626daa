/*
 * Turns one attachment element of a ksoap2 reply into ten fields, all read through
 * SoapPropertyHelper, and lists the same fields for KvmSerializable in a fixed index order. There
 * is no no-argument constructor, so every instance is built from a SoapObject. The helpers return
 * 0, 0.0 or null for absent elements, so a missing ID, action or coordinate looks the same as a
 * zero value.
 */
package com.FensaLio.WebServices.Service1;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TimesheetAttachment implements KvmSerializable {
	public Integer attachmentID;
	public String attachmentName;
	public String attachmentDisplayName;
	public double attachmentLongitude;
	public double attachmentLatitude;
	public String attachmentFileType;
	public String attachmentData;
	public int attachmentAction;
	public String errorTitle;
	public String errorMessage;	

	public TimesheetAttachment(SoapObject obj) {
		// Returning early here is the only way attachmentID stays null, because otherwise it is
		// boxed from the int the helper returns.
		if (obj == null) {
			return;
		}

		// A text ID such as "15" becomes 15, while non-numeric text throws NumberFormatException
		// out of the constructor.
		this.attachmentID = SoapPropertyHelper.getIntFromSoapObject(obj, "AttachmentID");
		this.attachmentName = SoapPropertyHelper.getStringFromSoapObject(obj, "AttachmentName");
		this.attachmentDisplayName = SoapPropertyHelper.getStringFromSoapObject(obj, "AttachmentDisplayName");
		// Coordinates accept only SoapPrimitive text or a Double. For example "51.5" parses to
		// 51.5, and an absent value gives 0.0.
		this.attachmentLongitude = SoapPropertyHelper.getDoubleFromSoapObject(obj, "AttachmentLongitude");
		this.attachmentLatitude = SoapPropertyHelper.getDoubleFromSoapObject(obj, "AttachmentLatitude");
		this.attachmentFileType = SoapPropertyHelper.getStringFromSoapObject(obj, "AttachmentFileType");
		this.attachmentData = SoapPropertyHelper.getStringFromSoapObject(obj, "AttachmentData");
		this.attachmentAction = SoapPropertyHelper.getIntFromSoapObject(obj, "AttachmentAction");
		this.errorTitle = SoapPropertyHelper.getStringFromSoapObject(obj, "ErrorTitle");
		this.errorMessage = SoapPropertyHelper.getStringFromSoapObject(obj, "ErrorMessage");		
	}

	@Override
	public Object getProperty(int arg0) {
		// The doubles and the int action are boxed on return. attachmentID is returned as stored,
		// so it is null only when the constructor received a null reply.
		switch (arg0) {
		case 0:
			return this.attachmentID;
		case 1:
			return this.attachmentName;
		case 2:
			return this.attachmentDisplayName;
		case 3:
			return this.attachmentLongitude;
		case 4:
			return this.attachmentLatitude;
		case 5:
			return this.attachmentFileType;
		case 6:
			return this.attachmentData;
		case 7:
			return this.attachmentAction;
		case 8:
			return this.errorTitle;
		case 9:
			return this.errorMessage;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 10;
	}

	@Override
	public void getPropertyInfo(int index,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.name = "AttachmentID";
			info.type = PropertyInfo.INTEGER_CLASS;
			break;
		case 1:
			info.name = "AttachmentName";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			info.name = "AttachmentDisplayName";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 3:
			info.name = "AttachmentLongitude";
			info.type = Double.class;
			break;
		case 4:
			info.name = "AttachmentLatitude";
			info.type = Double.class;
			break;
		case 5:
			info.name = "AttachmentFileType";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 6:
			info.name = "AttachmentData";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 7:
			info.name = "AttachmentAction";
			info.type = PropertyInfo.INTEGER_CLASS;
			break;
		case 8:
			info.name = "ErrorTitle";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		case 9:
			info.name = "ErrorMessage";
			info.type = PropertyInfo.STRING_CLASS;
			break;
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		// Nothing to do here.	
	}
}
