/*
 * Supplies a PolicyConfig on request through a single getter.
 */
package repository;

import devices.PolicyConfig;

public interface CachePolicyProvider {
    PolicyConfig getPolicy();
}
