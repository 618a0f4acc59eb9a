package stubs;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.graphics.GL20;

/**
 * Device stand-in for tests: a GL that draws nothing. Shaders and programs are created as 1 and
 * their compile and link status queries answer success, so that libGDX's shaders build; every
 * other call does nothing and answers 0.
 */
public class GLStandIn {

	public static <T> T create(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(GLStandIn.class.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> {
					String name = method.getName();
					if ((name.equals("glGetShaderiv") && (Integer) args[1] == GL20.GL_COMPILE_STATUS)
							|| (name.equals("glGetProgramiv") && (Integer) args[1] == GL20.GL_LINK_STATUS)) {
						((IntBuffer) args[2]).put(0, 1);
					}
					Class<?> result = method.getReturnType();
					if (result == boolean.class) {
						return Boolean.FALSE;
					} else if (result == int.class) {
						// A device gives each created object its own id, but here every one gets
						// 1.
						return name.startsWith("glCreate") ? 1 : 0;
					} else if (result == String.class) {
						return "";
					}
					return null;
				}));
	}
}
