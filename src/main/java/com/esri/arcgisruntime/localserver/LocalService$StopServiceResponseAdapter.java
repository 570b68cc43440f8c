package com.esri.arcgisruntime.localserver;

import com.a.a.V;
import com.a.a.d.c;
import com.a.a.l;

import java.io.IOException;

import m.a.a.f;

/**
 * Class used by the GSON library for serializing LocalServer service stop responses.
 */
public final class LocalService$StopServiceResponseAdapter extends V implements f {

	private l gson;
	private m.a.a.d context;
	private m.a.a.b binder;
	
	/**
	 * Keeps the collaborators passed in here and hands them to each write and read call.
	 */
	public LocalService$StopServiceResponseAdapter(l gson, m.a.a.b binder, m.a.a.d context) {
		this.gson = gson;
		this.binder = binder;
		this.context = context;
	}
	
	@Override
	public final void a(com.a.a.d.d out, Object value) throws IOException {
		if (value == null) {
			out.f();
		} else {
			((LocalService$StopServiceResponse)value).write(gson, out, context);
		}
	}

	@Override
	public final Object a(com.a.a.d.a in) throws IOException {
		// A JSON null is consumed and falls through to return null. Otherwise a new instance is
		// filled from the reader.
		if (in.f() == c.NULL) {
			in.o();
    } else {
      LocalService$StopServiceResponse instance = new LocalService$StopServiceResponse();
      instance.read(gson, in, binder);
      return instance;
    }
		return null;
	}
}
