package com.esri.arcgisruntime.localserver;

import com.a.a.V;
import com.a.a.d.c;
import com.a.a.l;

import java.io.IOException;

import m.a.a.f;

/**
 * Class used by the GSON library for serializing LocalServer$ServerMessageListener$ServiceErrorResponse objects.
 */
public final class LocalServer$ServerMessageListener$ServiceErrorResponseAdapter extends V implements f {

  private l gson;
  private m.a.a.d context;
  private m.a.a.b binder;

  /**
   * Keeps the collaborators passed in here and hands them to each write and read call.
   */
  public LocalServer$ServerMessageListener$ServiceErrorResponseAdapter(l gson, m.a.a.b binder, m.a.a.d context) {
    this.gson = gson;
    this.binder = binder;
    this.context = context;
  }

  @Override
  public final void a(com.a.a.d.d out, Object value) throws IOException {
    // A null value is written as JSON null, without calling the object's write.
    if (value == null) {
      out.f();
    } else {
      ((LocalServer$ServerMessageListener$ServiceErrorResponse)value).write(gson, out, context);
    }
  }

  @Override
  public final Object a(com.a.a.d.a in) throws IOException {
    // A JSON null is consumed and yields null. Any other value fills a new instance from the
    // reader.
    if (in.f() == c.NULL) {
      in.o();
      return null;
    } else {
      LocalServer$ServerMessageListener$ServiceErrorResponse instance = new LocalServer$ServerMessageListener$ServiceErrorResponse();
      instance.read(gson, in, binder);
      return instance;
    }
  }
}
