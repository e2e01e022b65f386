/*
 * Empty Spring service bean that declares no fields or methods.
 */
package com.melvavio.service.shop;

import org.springframework.stereotype.Service;

@Service
public class ShopService {
}
