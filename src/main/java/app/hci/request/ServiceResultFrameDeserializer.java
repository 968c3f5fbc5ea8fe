/*
 * Builds an HCIServiceResultFrame from JSON by copying id, err, errTxt and errTxtOut when present,
 * then choosing the class of the res payload from the meth value. The class name is
 * HCIServiceResult_ plus the method name, in HCIServiceResult's package, so meth JourneyDetails
 * yields HCIServiceResult_JourneyDetails.
 */
package app.hci.request;

import android.util.Log;

import de.talnolor.gson.JsonDeserializationContext;
import de.talnolor.gson.JsonDeserializer;
import de.talnolor.gson.JsonElement;
import de.talnolor.gson.JsonObject;
import de.talnolor.hci.model.HCIServiceError;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCIServiceResult;
import de.talnolor.hci.model.HCIServiceResultFrame;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class ServiceResultFrameDeserializer implements JsonDeserializer {

	@Override
	public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		HCIServiceResultFrame svcRes = new HCIServiceResultFrame();

		JsonObject backend = json.getAsJsonObject();

		JsonElement id = backend.get("id");
		if (id != null) {
			svcRes.setId(id.getAsString());
		}

		JsonElement err = backend.get("err");
		if (err != null) {
			svcRes.setErr(HCIServiceError.fromValue(err.getAsString()));
		}

		JsonElement errTxt = backend.get("errTxt");
		if (errTxt != null) {
			svcRes.setErrTxt(errTxt.getAsString());
		}

		JsonElement errTxtOut = backend.get("errTxtOut");
		if (errTxtOut != null) {
			try {
				// Looked up by reflection so the frame is built whether or not the model has this
				// setter; any failure just leaves the text unset.
				Method setErrTxtOut = HCIServiceResultFrame.class.getMethod("setErrTxtOut", String.class);
				setErrTxtOut.invoke(svcRes, errTxtOut.getAsString());
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}

		JsonElement meth = backend.get("meth");
		if (meth != null) {
			svcRes.setMeth(HCIServiceMethod.fromValue(meth.getAsString()));

			// result classes are named after the method, with "Subscr"
			// in place of "Subscription"
			String methodName = meth.getAsString().replace("Subscription",
					"Subscr");

			HCIServiceResult res = null;
			final String clsName = HCIServiceResult.class.getName();
			try {

				res = context.deserialize(
						backend.getAsJsonObject("res"),
						(Class.forName(clsName + "_" + methodName)));
			} catch (Exception e) {
				// A missing class or a bad payload is logged and leaves res null, and the frame is
				// still returned with its id and error fields.
				Log.e(ServiceResultFrameDeserializer.class.getSimpleName(), e
						.getClass()
						+ " on deserializing HCIServiceResult_" + methodName, e);
			}

			svcRes.setRes(res);
		}

		return svcRes;
	}
}
