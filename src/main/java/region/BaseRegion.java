package region;

/**
 * Common base of the area levels (province, city, county, street).
 */
public class BaseRegion {
}
