/*
 * A Transform from Object to Object that adds no methods.
 */
package functions;

import app.functions.Transform;

public interface Transformer extends Transform<Object, Object> {
}
