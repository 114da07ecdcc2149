/*
 * Builds an instance of a generic type argument by reflection; MvpFragment uses it to create its
 * presenter from the declared type, so subclasses need no factory.
 */
package com.mivitix.tools.mvp.presenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtils {

    /**
     * Creates the index-th type argument that owner's class (or one of its superclasses) gives its
     * generic superclass. Returns null when no class gives one, as for a raw subclass, or when it
     * cannot be created.
     */
    public static Object newInstance(Object owner, int index) {
        // Walks up from the runtime class, so an argument given by any ancestor counts; the
        // nearest level whose argument is a concrete class wins.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // An index past the number of arguments throws ArrayIndexOutOfBoundsException,
                // which is not caught here.
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
                // A type variable or a parameterised type such as List<String> is not a Class, so
                // that level is skipped and the search moves up.
                if (argument instanceof Class) {
                    try {
                        // Needs an accessible no-argument constructor; an exception thrown by the
                        // constructor itself propagates.
                        return ((Class<?>) argument).newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
