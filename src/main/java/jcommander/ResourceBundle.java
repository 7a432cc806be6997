package jcommander;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Add this annotation to a {@link Parameters} class in order to specify a ResourceBundle from which
 *  descriptions and internationalization will be pulled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ResourceBundle {  
  // Bundle name for descriptions; this annotation shares its simple name with
  // java.util.ResourceBundle.
  String value(); 
}
