/*
 * A clickable text span that passes the URL given at construction to a callback when tapped,
 * rather than opening it itself; if the callback is null, a tap does nothing.
 */
package au.com.zalrevan.ehca.utils;

import android.text.style.ClickableSpan;
import android.view.View;

public class CallbackLinkSpan extends ClickableSpan {

	public interface Callback {
		void onClick(String url);
	}

	private Callback callback;
	private String url;

	public CallbackLinkSpan(String url, Callback callback) {
		this.url = url;
		this.callback = callback;
	}


	@Override
	public void onClick(View widget) {
		if (callback != null) {
			callback.onClick(url);
		}
	}

}
