/*
 * Maps an exception to the same reply list that ErrorMapper.wrapError builds.
 */
package exceptions;

import java.util.ArrayList;

import errors.ErrorMapper;

public final class ExceptionMapper {
    public static ArrayList wrapException(Exception e) {
        return ErrorMapper.wrapError(e);
    }
}
